package com.wz.studio.di

import com.wz.studio.ads.native_ad.banner.BannerAdLockImpl
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** What code outside Hilt's reach (the lock overlay) takes from the app's component. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppModuleEntry {
    fun bannerAdLock(): BannerAdLockImpl
}
