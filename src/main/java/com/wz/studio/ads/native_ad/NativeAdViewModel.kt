package com.wz.studio.ads.native_ad

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ads.admob.native_ads.NativeAdRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The native ad of a screen: null until one loads, and when there is none. */
@HiltViewModel
class NativeAdViewModel @Inject constructor(private val nativeAdRepository: NativeAdRepository) : ViewModel() {
    private val _nativeAd = MutableLiveData<Any?>()
    val nativeAd: LiveData<Any?> = _nativeAd

    fun loadAd() = nativeAdRepository.loadAd({ _nativeAd.value = it }, { _nativeAd.value = null })
    fun loadNative() = loadAd()
    fun loadAds() = loadAd()
    fun loadNativeAd() = loadAd()
}
