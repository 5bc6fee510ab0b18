/*
 * Shows a full-screen lock overlay that takes a PIN or a pattern, checks it against the stored
 * secret and reacts to success or failure. Keypad and pattern input both become a digit string
 * passed to verifyInput, which either schedules an unlock task or calls onWrongInput. onWrongInput
 * runs error animations, schedules an input reset, may request an intruder photo and, past five
 * persisted failures, starts a timed break. During a break, checkBreakState and breakRunnable poll
 * every 500 ms and swap the input area for a countdown until the stored end time passes. The owner
 * sets lockedPackage and the callbacks, and the view runs checkBreakState on attach and cancels
 * its handlers on detach.
 */
package com.wz.studio.features.lockapp.screen

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.applock.lockapps.password.guard.applocker.R
import com.bumptech.glide.Glide
import com.wz.studio.App
import com.wz.studio.appconfig.AdsConfig
import com.wz.studio.appconfig.event.BusEvent
import com.wz.studio.databinding.LayoutAdBannerBinding
import com.wz.studio.databinding.OverlayViewLockAppAnimationBinding
import com.wz.studio.di.AppModuleEntry
import com.wz.studio.features.data.ads.AdsSharedPrefImpl
import com.wz.studio.features.data.app.SharedPreferencesApp
import com.wz.studio.features.lockapp.db.ImageCaptureApp
import com.wz.studio.features.lockapp.patternview.PatternLockView
import com.wz.studio.features.lockapp.patternview.listener.NumpadViewListener
import com.wz.studio.features.lockapp.patternview.listener.PatternLockViewListener
import com.wz.studio.features.lockapp.provider.LockProvider
import com.wz.studio.features.lockapp.provider.PatternProvider
import com.wz.studio.features.lockapp.service.LockData
import com.wz.studio.features.themelock.model.LockTheme
import com.wz.studio.features.themelock.model.PatternTheme
import com.wz.studio.utils.CalendarUtils
import com.wzlibs.core.commons.gone
import com.wzlibs.core.commons.invisible
import com.wzlibs.core.commons.visible
import dagger.hilt.android.EntryPointAccessors
import org.greenrobot.eventbus.EventBus

/**
 * Acts as its own LifecycleOwner; this class only moves the state to CREATED on attach and
 * DESTROYED on detach.
 */
class OverlayViewLockApp(context: Context, animateIcon: Boolean) :
    ConstraintLayout(context, null), LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    val binding: OverlayViewLockAppAnimationBinding
    private val sharedPref: SharedPreferencesApp
    lateinit var lockedPackage: String

    /**
     * Digits typed so far, capped at PIN_LENGTH; cleared only outside this class, since nothing
     * here empties it after a check.
     */
    val pinInput = ArrayList<Int>()
    private val iconAnimation: Animation
    private val errorAnimation: Animation
    private val mainHandler: Handler
    var handlerBreak: Handler? = null
    /**
     * In-memory count for intruder photos only; it restarts at zero with each new overlay, unlike
     * the persisted failedCount that drives breaks.
     */
    private var failedAttempts = 0

    private val pinResetRunnable: OverlayAnimationTask
    private val patternResetRunnable: OverlayAnimationTask
    private val breakRunnable: Runnable

    var onUnlockAppSuccess: (() -> Unit)? = null
    var onSaveImageCapture: ((ImageCaptureApp) -> Unit)? = null
    var onCloseOverlayToShowLockTheme: (() -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        val overlayBind = OverlayViewLockAppAnimationBinding.inflate(inflater, null, false)
        binding = overlayBind
        addView(overlayBind.root)

        sharedPref = SharedPreferencesApp(context)
        AdsSharedPrefImpl(context)

        overlayBind.root.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        overlayBind.layoutLock.visibility = View.INVISIBLE

        mainHandler = Handler(Looper.getMainLooper())
        iconAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_for_lock_icon).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                // Once the icon animation ends, the intro layout is replaced by the lock layout
                // with the pattern image and background.
                override fun onAnimationEnd(animation: Animation?) {
                    binding.layoutBegin.gone()
                    binding.layoutLock.visible()
                    binding.imgPattern.visible()
                    binding.imgBackground.visible()
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }

        errorAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_unlock_error)

        // Without animation the intro is skipped at once, and imgPattern and imgBackground keep
        // their inflated visibility.
        if (animateIcon) overlayBind.cvIcon.startAnimation(iconAnimation)
        else {
            overlayBind.layoutBegin.visibility = View.GONE
            overlayBind.layoutLock.visibility = View.VISIBLE
        }

        // The stored lock type decides which input is visible and which fingerprint hint text is
        // shown.
        if (sharedPref.isPinLock()) {
            val des = context.getString(R.string.fingerprint_des2)
            overlayBind.layoutInputPattern.visibility = View.INVISIBLE
            overlayBind.layoutInputCode.visibility = View.VISIBLE
            overlayBind.tvFingerprint.text = des
        } else {
            val des = context.getString(R.string.fingerprint_des1)
            overlayBind.layoutInputPattern.visibility = View.VISIBLE
            overlayBind.layoutInputCode.visibility = View.INVISIBLE
            overlayBind.tvFingerprint.text = des
        }
        if (sharedPref.isFingerprintEnabled) overlayBind.tvFingerprint.visibility = View.VISIBLE
        else overlayBind.tvFingerprint.visibility = View.INVISIBLE

        // The banner is hidden when fingerprint is on or ads are removed; otherwise it loads when
        // no config exists for "lock_app" or when that config is enabled.
        if (sharedPref.isFingerprintEnabled) overlayBind.layoutBanner.root.visibility = View.INVISIBLE
        else {
            if (!sharedPref.isAdsRemoved) {
                val adsConfig = AdsConfig.bannerConfig("lock_app")
                Log.d("hehehehe", "initBannerAd: $adsConfig")
                if (adsConfig == null) loadBanner(overlayBind.layoutBanner)
                else if (adsConfig.isEnabled()) loadBanner(overlayBind.layoutBanner)
                else overlayBind.layoutBanner.root.visibility = View.INVISIBLE
            } else overlayBind.layoutBanner.root.visibility = View.INVISIBLE
        }

        overlayBind.layoutPattern.applySettings(sharedPref)
        overlayBind.layoutPattern.addPatternLockListener(object : PatternLockViewListener {
            override fun onStarted() {}

            override fun onProgress(progressPattern: ArrayList<PatternLockView.Dot>) {}

            override fun onComplete(pattern: ArrayList<PatternLockView.Dot>) {
                // Each dot is written as its index in the grid
                val input = buildString {
                    pattern.forEach { dot ->
                        append(dot.row * PatternLockView.DOT_COUNT + dot.column)
                    }
                }

                verifyInput(input)
            }

            override fun onCleared() {}
        })

        overlayBind.layoutInputPin.setNumpadListener(object : NumpadViewListener {
            override fun onNumberPress(numberPress: Int) {
                // A negative value is the delete key
                if (numberPress < 0) {
                    if (pinInput.isNotEmpty()) pinInput.removeAt(pinInput.size - 1)
                } else if (pinInput.isEmpty() || pinInput.size < PIN_LENGTH) pinInput.add(numberPress)

                // The check runs as soon as the last digit arrives, and the progress bar is then
                // updated to the current count.
                if (pinInput.size == PIN_LENGTH) {
                    val input = pinInput.joinToString(separator = "")
                    verifyInput(input)
                }
                binding.layoutCode.setProgress(pinInput.size)
            }
        })

        overlayBind.btnTheme.setOnClickListener { onCloseOverlayToShowLockTheme?.invoke() }
        // Assigned here, so the lateinit property is never read uninitialized; the owner must
        // replace it before a relock option of 3 records the right package.
        lockedPackage = ""

        // The integer selects the task's job: 0 is used after a correct input, 1 resets the PIN
        // display, 2 resets the pattern.
        pinResetRunnable = OverlayAnimationTask(this, 1)
        patternResetRunnable = OverlayAnimationTask(this, 2)
        // Re-posts itself every 500 ms while the stored break end time lies ahead, then shows the
        // input again and stops.
        breakRunnable = object : Runnable {
            override fun run() {
                val now = System.currentTimeMillis()
                if (now < sharedPref.breakEndTime()) {
                    showBreakLayout(true)
                    handlerBreak?.postDelayed(this, 500)
                } else {
                    showBreakLayout(false)
                    handlerBreak?.removeCallbacksAndMessages(null)
                }
            }
        }
    }

    private fun setBackgroundWithId(resId: Int) {
        try {
            // Any exception while starting the Glide load hides the background instead of leaving
            // an old image visible.
            Glide.with(context).load(resId).into(binding.imgBackground)
            binding.imgBackground.visibility = View.VISIBLE
        } catch (e: Exception) {
            binding.imgBackground.visibility = View.INVISIBLE
            e.printStackTrace()
        }
    }

    /**
     * In a break, any previous poll loop is cancelled and a new handler started, so only one loop
     * runs; outside a break, LockProvider.resetAfterBreak is called, including on every attach.
     */
    fun checkBreakState() {
        val now = System.currentTimeMillis()
        if (now < sharedPref.breakEndTime()) {
            showBreakLayout(true)
            // Posted whenever a break is active, the same event a correct input posts.
            EventBus.getDefault().post(BusEvent.NeedFinishEmptyActivity())
            handlerBreak?.removeCallbacksAndMessages(null)
            handlerBreak = Handler(Looper.getMainLooper()).also {
                it.postDelayed(breakRunnable, 500)
            }
        } else {
            LockProvider.resetAfterBreak(sharedPref)
            showBreakLayout(false)
            handlerBreak?.removeCallbacksAndMessages(null)
        }
    }

    fun verifyInput(input: String) {
        // A correct input clears the persisted failure count, so the break schedule starts over.
        if (PatternProvider.matches(sharedPref, input)) {
            EventBus.getDefault().post(BusEvent.NeedFinishEmptyActivity())
            sharedPref.saveFailedCount(0)

            if (sharedPref.relockOption() == 3) LockData.unlockedPackages.add(lockedPackage)
            // Uses a separate Handler, so the removals on mainHandler in onWrongInput and
            // onDetachedFromWindow do not cancel this 300 ms task.
            Handler(Looper.getMainLooper()).postDelayed(OverlayAnimationTask(this, 0), 300)
        } else {
            onWrongInput()
        }
    }

    fun showBreakLayout(showing: Boolean) {
        if (showing) {
            binding.layoutBreak.visibility = View.VISIBLE
            binding.layoutInputLock.visibility = View.GONE
            // The remaining break time from CalendarUtils is formatted into the string resource.
            binding.tvTimeBreak.text =
                context.getString(R.string.can_not_input_password_value, CalendarUtils.breakTimeLeft(sharedPref))
        } else {
            binding.layoutBreak.visibility = View.GONE
            binding.layoutInputLock.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the banner if ads were removed, the ad repository reports failure, or obtaining it
     * from the Hilt entry point throws.
     */
    fun loadBanner(bannerBind: LayoutAdBannerBinding) {
        val root = bannerBind.root
        try {
            App.app.also {
                val appEntryPoint =
                    EntryPointAccessors.fromApplication(it.applicationContext, AppModuleEntry::class.java)
                val manageAdsRepository = appEntryPoint.bannerAdLock()

                if (sharedPref.isAdsRemoved) root.visibility = View.INVISIBLE
                else manageAdsRepository.loadBanner({ adView ->
                    bannerBind.shimmerContainer.stopShimmer()
                    // On success the shimmer placeholder is stopped and emptied, and the ad view
                    // becomes its only child.
                    bannerBind.shimmerContainer.apply {
                        hideShimmer()
                        removeAllViews()
                    }.addView(adView)
                }, { root.invisible() })
            }
        } catch (e: Exception) {
            root.visibility = View.INVISIBLE
        }
    }

    /**
     * A null theme leaves the background and input styling unchanged; a null pattern theme leaves
     * imgPattern unchanged.
     */
    fun applyTheme(theme: LockTheme?, patternTheme: PatternTheme?) {
        theme?.let {
            when (it.themeType()) {
                0, 1 -> {
                    var imagePath = it.imagePath()
                    if (it.themeType() != 0)
                        imagePath = "file:///android_asset/$imagePath"
                    try {
                        Glide.with(context)
                            .load(imagePath)
                            .into(binding.imgBackground)
                        binding.imgBackground.visibility = View.VISIBLE
                    } catch (e: Exception) {
                        binding.imgBackground.visibility = View.INVISIBLE
                        e.printStackTrace()
                    }
                }

                // Types 2 and 3 both load a drawable resource; any other type keeps the current
                // background but still styles the pattern and code views below.
                2 -> {
                    val imageResId = it.imageResId()
                    setBackgroundWithId(imageResId)
                }

                3 -> {
                    val imageResId = it.imageResId()
                    setBackgroundWithId(imageResId)
                }
            }
            binding.layoutPattern.applyLockTheme(it)
            binding.layoutCode.applyLockTheme(it)
        }

        patternTheme?.let {
            try {
                Glide.with(context)
                    .load(it.imagePath())
                    .into(binding.imgPattern)
                binding.imgPattern.visibility = View.VISIBLE
            } catch (e: Exception) {
                binding.imgPattern.visibility = View.INVISIBLE
            }
        }
    }

    fun onWrongInput() {
        failedAttempts++

        if (sharedPref.isIntruderSelfieEnabled()) {
            val cameraPermission = Manifest.permission.CAMERA
            val result = ContextCompat.checkSelfPermission(context, cameraPermission)
            if (result == PackageManager.PERMISSION_GRANTED) {
                if (failedAttempts >= sharedPref.intruderAttemptLimit()) {
                    failedAttempts = 0
                    EventBus.getDefault().post(BusEvent.NeedTakePhotoEmptyActivity())
                }
            }
        }

        // Clearing first lets a quick second failure restart the shake from the beginning instead
        // of being ignored.
        binding.imgIcon.clearAnimation()
        binding.tvName.clearAnimation()
        binding.layoutCode.clearAnimation()

        binding.imgIcon.startAnimation(errorAnimation)
        binding.tvName.startAnimation(errorAnimation)
        binding.layoutCode.startAnimation(errorAnimation)

        binding.layoutCancelInput.visibility = View.VISIBLE

        if (sharedPref.isPinLock()) {
            // The PIN bar is filled and marked as error so every slot shows red until
            // pinResetRunnable runs.
            binding.layoutCode.currentProgress = binding.layoutCode.maxProgress
            binding.layoutCode.isError = true
            binding.layoutCode.invalidate()
            // Removing pending callbacks first means repeated failures restart the 1 s delay
            // instead of queueing several resets.
            mainHandler.removeCallbacksAndMessages(null)
            mainHandler.postDelayed(pinResetRunnable, 1000)
        } else {
            binding.layoutPattern.isErrorState = true
            binding.layoutPattern.invalidate()
            mainHandler.removeCallbacksAndMessages(null)
            mainHandler.postDelayed(patternResetRunnable, 1000)
        }
        // The persisted count survives new overlays; the sixth failure passes index 0 to
        // lockBreakFor, the seventh index 1, and so on.
        val failedMatchCount = sharedPref.failedCount() + 1
        sharedPref.saveFailedCount(failedMatchCount)
        if (failedMatchCount > 5) {
            val lockBreak = LockProvider.lockBreakFor(failedMatchCount - 6)
            // The break end is stored as an absolute time, so a recreated overlay finds it on
            // attach through checkBreakState.
            sharedPref.saveBreakEndTime(System.currentTimeMillis() + lockBreak.duration)
            checkBreakState()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.CREATED

        // Restores the break screen when an overlay is shown while a stored break is still
        // running.
        checkBreakState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        // Stops pending resets and the break poll so they do not touch a detached view.
        mainHandler.removeCallbacksAndMessages(null)
        handlerBreak?.removeCallbacksAndMessages(null)
    }
}
