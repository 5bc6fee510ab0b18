// Stand-in for the maker's UI core library (com.wzlibs.core): the base dialog fragment that holds a view binding.
package com.wzlibs.core.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/** A dialog whose content is the view binding [T] made by [inflateBinding]. */
abstract class CoreDialogFragment<T : ViewBinding> : DialogFragment() {
    private var viewBinding: T? = null

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    /** The binding of the dialog's view; there is one from onCreateView to onDestroyView. */
    fun getBinding(): T = checkNotNull(viewBinding) { "${javaClass.simpleName} has no view" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(inflater, container).also { viewBinding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    /** Shows the dialog unless it is already added or [manager] has saved its state. */
    fun showDialog(manager: FragmentManager, tag: String?) {
        if (isAdded || manager.isStateSaved) return
        show(manager, tag)
    }
}
