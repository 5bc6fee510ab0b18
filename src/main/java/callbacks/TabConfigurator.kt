package callbacks

import android.content.Context
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Names each tab after [titles] at its position; [action] is the caller's callback number (23: tab titles). */
class TabConfigurator(
    context: Context,
    action: Int,
    private val titles: List<String>
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = titles[position]
    }
}
