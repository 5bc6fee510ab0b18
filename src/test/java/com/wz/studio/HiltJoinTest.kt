package com.wz.studio

import androidx.lifecycle.ViewModelProvider
import com.wz.studio.features.lockapp.viewmodel.LockViewModel
import com.wz.studio.features.test.TestViewActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HiltJoinTest {
    @Test
    fun activityIsInjectedFromTheAppComponent() {
        val activity = Robolectric.buildActivity(TestViewActivity::class.java).setup().get()
        assertSame(App.app.sharedPref, activity.sharedPref)
        assertNotNull(ViewModelProvider(activity)[LockViewModel::class.java])
    }
}
