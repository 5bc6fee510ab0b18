package com.wz.studio.features.lockapp.service

/**
 * Packages unlocked until the screen goes off, under relock option 3: [lockBlock] by the app's own lock
 * screens (this app, the uninstaller), [unlockedPackages] by the lock overlay.
 */
object LockData {
    val lockBlock: MutableSet<String> = mutableSetOf()
    val unlockedPackages: MutableSet<String> = mutableSetOf()
}
