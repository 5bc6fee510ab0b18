/*
 * Persists the app's settings, counters and flags in one private SharedPreferences file, named by
 * PREFS_NAME and opened once per instance. Every getter reads the file again on each call and
 * supplies a fixed default when the key is absent, and every setter writes straight through with
 * apply(). Several plain functions are second names for a property and share its key, so a write
 * through either name is seen by both. Some keys are only read here (loading ad, direct purchase,
 * dark theme) and some are only written (pattern id, first lock done, rated).
 */
package com.wz.studio.features.data.app

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesApp(context: Context) : SharedPref {
    /**
     * Opened through the application context, so this object never holds on to the Activity or
     * Service that built it; MODE_PRIVATE keeps the file to this app.
     */
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Each reader returns the stored value, or the given default when the key has never been
     * written; a key stored under a different type makes SharedPreferences throw
     * ClassCastException.
     */
    private fun int(key: String, default: Int) = prefs.getInt(key, default)
    private fun long(key: String, default: Long) = prefs.getLong(key, default)
    private fun bool(key: String, default: Boolean) = prefs.getBoolean(key, default)
    /**
     * Every put opens its own editor and calls apply(): the in-memory value changes at once, so
     * the next read sees it, while the disk write happens in the background.
     */
    private fun put(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    private fun put(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
    private fun put(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    private fun put(key: String, value: String) = prefs.edit().putString(key, value).apply()

    /**
     * Defaults to true, and nothing in this class writes the key, so it stays true unless the file
     * was written elsewhere.
     */
    override val isLoadingAdEnabled: Boolean get() = bool(KEY_LOADING_AD, true)
    override var isAdsRemoved: Boolean
        get() = bool(KEY_ADS_REMOVED, false)
        set(value) = put(KEY_ADS_REMOVED, value)
    /**
     * Counters start at 0 and the setter overwrites the value, so a caller counts with lockCount
     * += 1, which is one read followed by one write.
     */
    override var lockCount: Int
        get() = int(KEY_LOCK_COUNT, 0)
        set(value) = put(KEY_LOCK_COUNT, value)
    override var lockAdShownCount: Int
        get() = int(KEY_LOCK_AD_SHOWN, 0)
        set(value) = put(KEY_LOCK_AD_SHOWN, value)
    override var unlockCount: Int
        get() = int(KEY_UNLOCK_COUNT, 0)
        set(value) = put(KEY_UNLOCK_COUNT, value)
    override var unlockAdShownCount: Int
        get() = int(KEY_UNLOCK_AD_SHOWN, 0)
        set(value) = put(KEY_UNLOCK_AD_SHOWN, value)

    /**
     * False by default, so pattern is the starting mode; isPinLock returns the same value and
     * isPatternEnabled its negation, so exactly one of the two modes reports true.
     */
    override var isPinMode: Boolean
        get() = bool(KEY_PIN_MODE, false)
        set(value) = put(KEY_PIN_MODE, value)
    fun isPinLock(): Boolean = isPinMode
    override fun isPatternEnabled(): Boolean = !isPinMode
    /**
     * getString can return null, so both null and an absent key come back as an empty string.
     */
    override var password: String
        get() = prefs.getString(KEY_PASSWORD, "") ?: ""
        set(value) = put(KEY_PASSWORD, value)
    /**
     * The default emptySet keeps the !! from firing when the key is absent; toSet hands callers a
     * new set, so changing it never touches the instance SharedPreferences holds.
     */
    override var lockedPackages: Set<String>
        get() = prefs.getStringSet(KEY_LOCKED_PACKAGES, emptySet())!!.toSet()
        set(value) = prefs.edit().putStringSet(KEY_LOCKED_PACKAGES, value).apply()

    /**
     * failedCount and saveFailedCount read and write this same key; the count is 0 until something
     * is stored.
     */
    override var wrongAttempts: Int
        get() = int(KEY_FAILED_COUNT, 0)
        set(value) = put(KEY_FAILED_COUNT, value)
    fun failedCount(): Int = wrongAttempts
    fun saveFailedCount(count: Int) { wrongAttempts = count }

    /**
     * Stored under break_end_time and read as 0 until set; breakEndTime and saveBreakEndTime are
     * other names for this property.
     */
    override var breakTime: Long
        get() = long(KEY_BREAK_END, 0L)
        set(value) = put(KEY_BREAK_END, value)
    fun breakEndTime(): Long = breakTime
    fun saveBreakEndTime(time: Long) { breakTime = time }

    /**
     * Read-only here; the value changes only through setFingerprintEnabled below.
     */
    override val isFingerprintEnabled: Boolean get() = bool(KEY_FINGERPRINT, false)
    override var isCameraCaptureEnabled: Boolean
        get() = bool(KEY_INTRUDER_ENABLED, false)
        set(value) = put(KEY_INTRUDER_ENABLED, value)
    fun isIntruderSelfieEnabled(): Boolean = isCameraCaptureEnabled
    /**
     * Defaults to 3 when never set; intruderAttemptLimit returns the same stored value.
     */
    override var captureThreshold: Int
        get() = int(KEY_INTRUDER_COUNT, 3)
        set(value) = put(KEY_INTRUDER_COUNT, value)
    fun intruderAttemptLimit(): Int = captureThreshold
    /**
     * Returns 0 until a value is stored.
     */
    override fun relockOption(): Int = int(KEY_RELOCK_OPTION, 0)
    /**
     * Writes 3 for true and 0 for false, so relockOption() returns 3 after
     * setRelockAfterScreenOff(true) and 0 after setRelockAfterScreenOff(false).
     */
    override fun setRelockAfterScreenOff(enabled: Boolean) = put(KEY_RELOCK_OPTION, if (enabled) 3 else 0)
    override fun setFingerprintEnabled(enabled: Boolean) = put(KEY_FINGERPRINT, enabled)
    override val isVibrationEnabled: Boolean get() = bool(KEY_VIBRATION, false)
    override fun setVibrationEnabled(enabled: Boolean) = put(KEY_VIBRATION, enabled)
    override val isHidePatternPath: Boolean get() = bool(KEY_HIDE_PATH, false)
    override fun setHidePatternPath(hidden: Boolean) = put(KEY_HIDE_PATH, hidden)

    /**
     * -1 when no theme has been saved; themeId returns the same value. setPatternId writes a
     * separate key that this class never reads.
     */
    override val lockThemeId: Long get() = long(KEY_THEME_ID, -1L)
    override val themeId: Long get() = lockThemeId
    override fun setLockThemeId(id: Long) = put(KEY_THEME_ID, id)
    override fun setPatternId(id: Long) = put(KEY_PATTERN_ID, id)

    override var camouflageIcon: Int
        get() = int(KEY_CAMOUFLAGE_ICON, 0)
        set(value) = put(KEY_CAMOUFLAGE_ICON, value)

    /**
     * An empty string when no language has been stored.
     */
    override var languageCode: String
        get() = prefs.getString(KEY_LANGUAGE, "") ?: ""
        set(value) = put(KEY_LANGUAGE, value)

    /**
     * Both flags are only ever set to true here; nothing in this class reads them back or clears
     * them.
     */
    override fun setFirstLockDone() = put(KEY_FIRST_LOCK_DONE, true)
    override fun setRated() = put(KEY_RATED, true)
    override fun isDirectPurchase(): Boolean = bool(KEY_DIRECT_PURCHASE, false)
    override fun isDarkTheme(): Boolean = bool(KEY_DARK_THEME, false)
    override var isFingerOfferDismissed: Boolean
        get() = bool(KEY_FINGER_OFFER_DISMISSED, false)
        set(value) = put(KEY_FINGER_OFFER_DISMISSED, value)
    override var isUninstallOfferDismissed: Boolean
        get() = bool(KEY_UNINSTALL_OFFER_DISMISSED, false)
        set(value) = put(KEY_UNINSTALL_OFFER_DISMISSED, value)

    /**
     * Photos, videos and files each keep their own sort type (default 0) and ascending flag
     * (default false) under separate keys, so changing one list leaves the others unchanged.
     */
    override fun setPhotoSortType(type: Int) = put(KEY_PHOTO_SORT, type)
    override fun setPhotoSortAscending(ascending: Boolean) = put(KEY_PHOTO_ASC, ascending)
    override fun setVideoSortType(type: Int) = put(KEY_VIDEO_SORT, type)
    override fun setVideoSortAscending(ascending: Boolean) = put(KEY_VIDEO_ASC, ascending)
    override fun setFileSortType(type: Int) = put(KEY_FILE_SORT, type)
    override fun setFileSortAscending(ascending: Boolean) = put(KEY_FILE_ASC, ascending)
    override fun getPhotoSortType(): Int = int(KEY_PHOTO_SORT, 0)
    override fun isPhotoSortAscending(): Boolean = bool(KEY_PHOTO_ASC, false)
    override fun getVideoSortType(): Int = int(KEY_VIDEO_SORT, 0)
    override fun isVideoSortAscending(): Boolean = bool(KEY_VIDEO_ASC, false)
    override fun getFileSortType(): Int = int(KEY_FILE_SORT, 0)
    override fun isFileSortAscending(): Boolean = bool(KEY_FILE_ASC, false)
    /**
     * True until setShowVaultTutorial(false) is called, so the tutorial shows on a fresh install.
     */
    override fun isShowVaultTutorial(): Boolean = bool(KEY_VAULT_TUTORIAL, true)
    override fun setShowVaultTutorial(show: Boolean) = put(KEY_VAULT_TUTORIAL, show)

    companion object {
        // The only public constant, so other code can refer to the same file name; all key names
        // stay private to this class.
        const val PREFS_NAME = "app_lock_prefs"
        private const val KEY_LOADING_AD = "loading_ad_enabled"
        private const val KEY_ADS_REMOVED = "ads_removed"
        private const val KEY_LOCK_COUNT = "lock_count"
        private const val KEY_LOCK_AD_SHOWN = "lock_ad_shown_count"
        private const val KEY_UNLOCK_COUNT = "unlock_count"
        private const val KEY_UNLOCK_AD_SHOWN = "unlock_ad_shown_count"
        private const val KEY_PIN_MODE = "pin_mode"
        private const val KEY_PASSWORD = "password"
        private const val KEY_LOCKED_PACKAGES = "locked_packages"
        private const val KEY_FAILED_COUNT = "failed_count"
        private const val KEY_BREAK_END = "break_end_time"
        private const val KEY_FINGERPRINT = "fingerprint_enabled"
        private const val KEY_INTRUDER_ENABLED = "intruder_enabled"
        private const val KEY_INTRUDER_COUNT = "intruder_count"
        private const val KEY_RELOCK_OPTION = "relock_option"
        private const val KEY_VIBRATION = "vibration_enabled"
        private const val KEY_HIDE_PATH = "hide_pattern_path"
        private const val KEY_DIRECT_PURCHASE = "direct_purchase"
        private const val KEY_DARK_THEME = "dark_theme"
        private const val KEY_FINGER_OFFER_DISMISSED = "finger_offer_dismissed"
        private const val KEY_UNINSTALL_OFFER_DISMISSED = "uninstall_offer_dismissed"
        private const val KEY_THEME_ID = "lock_theme_id"
        private const val KEY_PATTERN_ID = "pattern_id"
        private const val KEY_CAMOUFLAGE_ICON = "camouflage_icon"
        private const val KEY_LANGUAGE = "language_code"
        private const val KEY_FIRST_LOCK_DONE = "first_lock_done"
        private const val KEY_RATED = "rated"
        private const val KEY_PHOTO_SORT = "photo_sort_type"
        private const val KEY_PHOTO_ASC = "photo_sort_ascending"
        private const val KEY_VIDEO_SORT = "video_sort_type"
        private const val KEY_VIDEO_ASC = "video_sort_ascending"
        private const val KEY_FILE_SORT = "file_sort_type"
        private const val KEY_FILE_ASC = "file_sort_ascending"
        private const val KEY_VAULT_TUTORIAL = "show_vault_tutorial"
    }
}
