/*
 * Runs delayed work for MainActivity2 chosen by action: 0 posts QueryAllAppEvent(false) to
 * appMainViewModel, and any other value shows the keyboard on the search field.
 */
package com.wz.studio.features.home

import com.wz.studio.codehelper.showKeyboard
import com.wz.studio.features.firstlock.event.QueryAllAppEvent

class MainActivity2Runnable(
    private val activity: MainActivity2,
    private val action: Int
) : Runnable {
    override fun run() {
        when(action){
            0->{
                activity.appMainViewModel.handleEvent(QueryAllAppEvent(false))
            }
            else->{
                activity.showKeyboard(activity.binding.edtSearch)
            }
        }
    }
}
