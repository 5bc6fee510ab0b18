package com.wz.studio.di

import com.wz.studio.features.data.ads.AdsSharedPref
import com.wz.studio.features.data.app.SharedPref
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The conditions the ad managers ask before they show or load an ad: none once ads are removed (premium). */
@Module
@InstallIn(SingletonComponent::class)
class AppModule {
    fun getAdditionalShowCondition(sharedPref: SharedPref, adsSharedPref: AdsSharedPref): () -> Boolean =
        { !sharedPref.isAdsRemoved }

    fun getAdditionalLoadCondition(sharedPref: SharedPref, adsSharedPref: AdsSharedPref): () -> Boolean =
        getAdditionalShowCondition(sharedPref, adsSharedPref)
}
