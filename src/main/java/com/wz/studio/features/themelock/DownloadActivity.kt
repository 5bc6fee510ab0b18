/*
 * Shows an online lock theme passed in the intent, with a download button. Clicks go to
 * DownloadClickListener with action 0 for download and 1 for back. Results come as EventBus events
 * on the main thread: success relabels the button, and failure shows an error toast and brings the
 * button back.
 */
package com.wz.studio.features.themelock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import com.applock.lockapps.password.guard.applocker.R
import com.bumptech.glide.Glide
import com.wz.studio.appconfig.event.BusEvent
import com.wz.studio.databinding.ActivityDownloadBinding
import com.wz.studio.features.common.toast.CustomToast
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.themelock.adapter.image
import com.wz.studio.features.themelock.model.LockTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** An online theme and its download button; DownloadService fetches it. */
@AndroidEntryPoint
class DownloadActivity : Hilt_DownloadActivity<ActivityDownloadBinding>() {
    @Inject
    lateinit var appSharedPref: SharedPref
    /**
     * Null until initViews runs, and it stays null when the intent has no theme. It is public so
     * other classes of this screen can read it.
     */
    var lockTheme: LockTheme? = null

    override fun inflateBinding() = ActivityDownloadBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        // IntentCompat reads the typed parcelable on every API level and returns null when the
        // extra is missing, and then no image is loaded.
        lockTheme = IntentCompat.getParcelableExtra(intent, EXTRA_THEME, LockTheme::class.java)
        lockTheme?.let { Glide.with(this).load(it.image()).centerCrop().into(binding.imgTheme) }
    }

    override fun setListeners() {
        binding.btnDownload.setOnClickListener(DownloadClickListener(this, 0))
        binding.btnBack.setOnClickListener(DownloadClickListener(this, 1))
    }

    /**
     * Only the label changes here; the button's enabled state is left as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onThemeDownloaded(event: BusEvent.ThemeDownloadDone) = binding.btnDownload.setText(R.string.downloaded)

    /** The button comes back, so the user can try again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onThemeDownloadFailed(event: BusEvent.ThemeDownloadFailed) {
        CustomToast.makeToast(this, R.string.error_common, R.color.bgNotice, R.drawable.ic_notice).show()
        binding.btnDownload.setText(R.string.download)
        binding.btnDownload.isEnabled = true
    }

    companion object {
        /**
         * The one key that createIntent writes and initViews reads, so both must stay in step.
         */
        private const val EXTRA_THEME = "extra_lock_theme"

        fun createIntent(context: Context, theme: LockTheme): Intent =
            Intent(context, DownloadActivity::class.java).putExtra(EXTRA_THEME, theme)
    }
}
