// Stand-in for the maker's UI core library (com.wzlibs.core): the base activity with its start and navigation helpers.
package com.wzlibs.core.activities

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.wzlibs.core.commons.Navigation

/** Base of the app's activities; [T] is the view binding the app's own base class creates. */
abstract class CoreActivity<T : ViewBinding> : AppCompatActivity() {

    /** Starts [intent] and, when [finishCurrent] is set, finishes this activity. */
    fun launchActivity(intent: Intent, finishCurrent: Boolean) {
        startActivity(intent)
        if (finishCurrent) finish()
    }

    /** Runs the fragment transaction that [navigation] describes. */
    fun navigate(navigation: Navigation) {
        navigation.commit()
    }
}
