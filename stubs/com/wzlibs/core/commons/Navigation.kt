// Stand-in for the maker's UI core library (com.wzlibs.core): a fragment transaction built by Navigation.Builder.
package com.wzlibs.core.commons

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Adds [fragment] into [containerId] over what it holds, on the back stack when asked. */
class Navigation private constructor(
    private val fragmentManager: FragmentManager,
    private val fragment: Fragment,
    @IdRes private val containerId: Int,
    private val addToBackStack: Boolean,
    private val backStackName: String?,
) {
    internal fun commit() {
        val transaction = fragmentManager.beginTransaction().add(containerId, fragment)
        if (addToBackStack) transaction.addToBackStack(backStackName)
        transaction.commit()
    }

    class Builder(
        private val fragmentManager: FragmentManager,
        private val fragment: Fragment,
        @IdRes private val containerId: Int,
    ) {
        var addToBackStack: Boolean = false
        var backStackName: String? = null

        fun build(): Navigation = Navigation(fragmentManager, fragment, containerId, addToBackStack, backStackName)
    }
}
