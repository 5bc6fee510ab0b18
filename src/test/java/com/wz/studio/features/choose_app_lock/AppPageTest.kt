package com.wz.studio.features.choose_app_lock

import android.content.Intent
import android.content.pm.*
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.wz.studio.databinding.FragmentAppPageBinding
import com.wz.studio.features.choose_app_lock.fragment.*
import com.wz.studio.features.choose_app_lock.viewmodel.AppViewModel
import com.wz.studio.features.data.app.SharedPreferencesApp
import com.wz.studio.features.dialog.LoadingAdDialog
import com.wz.studio.features.firstlock.AppProvider
import com.wz.studio.features.firstlock.event.QueryAllAppEvent
import com.wz.studio.features.firstlock.repository.LocalAppProvider
import com.wz.studio.features.lockapp.provider.LockProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

class PageHost : FragmentActivity(), LoadingAdDialog.LoadingAdDialogListener {
    var adRequests = 0
    override fun onUnlockAdRequested() { adRequests++ }
    override fun onLoadingAdDismissed() {}
    override fun onLoadingAdCancelled() {}
}

class LockPage(private val viewModel: AppViewModel) : Fragment() {
    val binding by lazy { FragmentAppPageBinding.inflate(layoutInflater) }
    override fun onCreateView(i: android.view.LayoutInflater, c: android.view.ViewGroup?, s: android.os.Bundle?) = binding.root
    override fun onViewCreated(v: android.view.View, s: android.os.Bundle?) = showLockPage(binding, SharedPreferencesApp(v.context), viewModel)
}

@RunWith(RobolectricTestRunner::class)
class AppPageTest {
    @Test
    fun tapLocksAnUnlockedAppAndAsksForTheAd() {
        val host = Robolectric.buildActivity(PageHost::class.java).setup().get()
        val app = ApplicationInfo().also { it.packageName = "com.chess"; it.nonLocalizedLabel = "chess" }
        shadowOf(host.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
            ResolveInfo().also { it.activityInfo = ActivityInfo().also { a -> a.packageName = app.packageName; a.applicationInfo = app } })
        val prefs = SharedPreferencesApp(host)
        val viewModel = AppViewModel(prefs, LocalAppProvider(host).also { runBlocking { it.loadApps() } })
        viewModel.onEvent(QueryAllAppEvent(false))
        val locked = viewModel.appsIn(AppProvider.lockedCategory).apply { observeForever {} }
        val page = LockPage(viewModel).withCategory(1)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        page.binding.rcvApp.getChildAt(0).performClick()

        assertTrue(LockProvider.isLocked(prefs, "com.chess"))
        assertEquals(listOf("chess"), locked.value!!.map { it.appName })
        assertEquals(1, host.adRequests)
    }
}
