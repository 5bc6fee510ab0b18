package com.wz.studio.appconfig.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.wz.studio.features.data.app.SharedPref
import com.wzlibs.core.dialogs.CoreDialogFragment

/**
 * Base of the app's dialogs: the binding comes from [CoreDialogFragment]; onViewCreated runs the
 * hooks in one order: views, listeners, observers. Each hook is a no-op here.
 */
abstract class BaseDialogFragment<T : ViewBinding> : CoreDialogFragment<T>() {
    lateinit var sharedPref: SharedPref

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
        initObservers()
    }

    open fun initViews() {}
    open fun initListeners() {}
    open fun initObservers() {}
}
