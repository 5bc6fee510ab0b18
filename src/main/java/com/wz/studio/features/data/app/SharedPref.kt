package com.wz.studio.features.data.app

/**
 * The app's settings and lock state, kept in one SharedPreferences file. Each value has one key,
 * whatever name a caller reads it by.
 */
interface SharedPref {
    // ads and premium
    val isLoadingAdEnabled: Boolean
    var isAdsRemoved: Boolean
    var lockCount: Int
    var lockAdShownCount: Int
    var unlockCount: Int
    var unlockAdShownCount: Int

    // lock: key type, wrong tries, break, fingerprint, intruder photos
    var isPinMode: Boolean
    /** The key: the pattern as its dot indices (row * DOT_COUNT + column), or the PIN digits. */
    var password: String
    var lockedPackages: Set<String>
    fun isPatternEnabled(): Boolean
    var wrongAttempts: Int
    var breakTime: Long
    val isFingerprintEnabled: Boolean
    var isCameraCaptureEnabled: Boolean
    var captureThreshold: Int
    fun relockOption(): Int
    /** Relock option 3 keeps an unlocked app open until the screen goes off; 0 locks it each time. */
    fun setRelockAfterScreenOff(enabled: Boolean)
    fun setFingerprintEnabled(enabled: Boolean)
    /** The pattern view vibrates at each dot. */
    val isVibrationEnabled: Boolean
    fun setVibrationEnabled(enabled: Boolean)
    /** The pattern view does not draw the path the finger takes. */
    val isHidePatternPath: Boolean
    fun setHidePatternPath(hidden: Boolean)

    // themes
    val lockThemeId: Long
    val themeId: Long
    fun setLockThemeId(id: Long)
    fun setPatternId(id: Long)

    // launcher icon: the index of the CamouflageProvider choice
    var camouflageIcon: Int

    // the chosen app language (a language tag; empty follows the system)
    var languageCode: String

    // first run and rating
    fun setFirstLockDone()
    fun setRated()
    // premium: buy at once instead of showing the offer first; settings' popup style
    fun isDirectPurchase(): Boolean
    fun isDarkTheme(): Boolean
    // home's offers (fingerprint unlock, uninstall protection) once the user closed them
    var isFingerOfferDismissed: Boolean
    var isUninstallOfferDismissed: Boolean

    // vault sort options (VaultViewModel): type 0 date, 1 name, 2 size; descending unless set ascending
    fun setPhotoSortType(type: Int)
    fun setPhotoSortAscending(ascending: Boolean)
    fun setVideoSortType(type: Int)
    fun setVideoSortAscending(ascending: Boolean)
    fun setFileSortType(type: Int)
    fun setFileSortAscending(ascending: Boolean)
    fun getPhotoSortType(): Int
    fun isPhotoSortAscending(): Boolean
    fun getVideoSortType(): Int
    fun isVideoSortAscending(): Boolean
    fun getFileSortType(): Int
    fun isFileSortAscending(): Boolean

    // the vault's first-visit tutorial
    fun isShowVaultTutorial(): Boolean
    fun setShowVaultTutorial(show: Boolean)
}
