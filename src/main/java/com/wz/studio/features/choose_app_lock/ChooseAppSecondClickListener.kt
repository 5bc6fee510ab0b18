package com.wz.studio.features.choose_app_lock

import android.view.View
import com.wz.studio.codehelper.hideKeyboard

/** The clicks of [ChooseAppSecondActivity]: [action] 0 back, 1 a tap outside the search box, 2 clear the search. */
class ChooseAppSecondClickListener(
    private val activity: ChooseAppSecondActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val search = activity.binding.edtSearch
        when (action) {
            0 -> activity.navigateBack()
            1 -> {
                activity.hideKeyboard(search)
                search.clearFocus()
            }
            else -> search.setText("")
        }
    }
}
