package com.wz.studio.appconfig.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.wz.studio.features.data.app.SharedPref
import com.wzlibs.core.dialogs.CoreDialogFragment
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the app's dialogs: the binding comes from [CoreDialogFragment]; onViewCreated runs the
 * hooks in one order: views, listeners, observers. Each hook is a no-op here.
 */
abstract class BaseDialogFragment<T : ViewBinding> : CoreDialogFragment<T>() {
    /** GeneratedComponentManagerHolder's member, for the Hilt_ bases that don't declare it: they are their own manager. */
    open fun componentManager(): GeneratedComponentManager<*> = this as GeneratedComponentManager<*>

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
