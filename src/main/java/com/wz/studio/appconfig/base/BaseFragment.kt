package com.wz.studio.appconfig.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the app's fragments. onCreateView makes the binding [T]; onViewCreated runs the hooks in
 * one order: views and data, listeners, observers. Each hook is a no-op here. The adapter hooks run
 * on resume (refresh) and when the view goes (clear, reset). A fragment with `@Subscribe` methods
 * is on the EventBus from onCreate to onDestroy.
 */
abstract class BaseFragment<T : ViewBinding> : Fragment() {
    /** GeneratedComponentManagerHolder's member, for the Hilt_ bases that don't declare it: they are their own manager. */
    open fun componentManager(): GeneratedComponentManager<*> = this as GeneratedComponentManager<*>

    private var viewBinding: T? = null

    /** The binding of the fragment's view; there is one from onCreateView to onDestroyView. */
    val binding: T get() = checkNotNull(viewBinding) { "${javaClass.simpleName} has no view" }

    /** Keeps [binding] after the view is destroyed, for observers that outlive the view. */
    open val shouldRetainBinding: Boolean get() = false

    open val placementName: String get() = javaClass.simpleName
    open fun getPageName(): String = placementName

    open fun inflateBinding(): ViewBinding =
        error("${javaClass.simpleName} overrides neither inflateBinding() nor createBinding()")

    open fun createBinding(): ViewBinding = inflateBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            EventBus.getDefault().register(this)
        } catch (_: EventBusException) {
            // no @Subscribe methods on this fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("UNCHECKED_CAST")
        return (createBinding() as T).also { viewBinding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
        setupViews(view, savedInstanceState)
        onViewReady(view, savedInstanceState)
        initData(view, savedInstanceState)

        setClickListeners()
        setupClickListener()
        initListener()
        initListeners()

        initObserver()
        initObservers()
        observeData()
        setupObserver()
    }

    override fun onResume() {
        super.onResume()
        refreshAdapter()
    }

    override fun onDestroyView() {
        clearAdapter()
        resetAdapter()
        super.onDestroyView()
        if (!shouldRetainBinding) viewBinding = null
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    open fun initView(view: View, savedInstanceState: Bundle?) {}
    open fun setupViews(view: View, savedInstanceState: Bundle?) {}
    open fun onViewReady(view: View, savedInstanceState: Bundle?) {}
    open fun initData(view: View, savedInstanceState: Bundle?) {}
    open fun setClickListeners() {}
    open fun setupClickListener() {}
    open fun initListener() {}
    open fun initListeners() {}
    open fun initObserver() {}
    open fun initObservers() {}
    open fun observeData() {}
    open fun setupObserver() {}
    open fun refreshAdapter() {}
    open fun clearAdapter() {}
    open fun resetAdapter() {}

    /** Ends the adapter's selection; the same as [resetAdapter]. */
    open fun exitSelectionMode() = resetAdapter()

    fun launchActivity(intent: Intent) = startActivity(intent)

    /** Pops this fragment off its manager's back stack, or removes it when it is not on one. */
    fun navigateBack() {
        if (parentFragmentManager.backStackEntryCount > 0) parentFragmentManager.popBackStack()
        else parentFragmentManager.beginTransaction().remove(this).commit()
    }

    fun dismiss() = navigateBack()

    fun onBack() = navigateBack()
}
