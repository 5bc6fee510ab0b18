/*
 * Gives ViewPager2 the fragment instances passed in, by position, so the page count and page order
 * follow that list.
 */
package com.wz.studio.features.choose_app_lock.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The pages of a ViewPager2, one fragment each. */
class AppLockPagesViewAdapter(
    activity: FragmentActivity,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(activity) {
    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]
}
