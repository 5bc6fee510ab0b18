// Stand-in for the ad SDK wrapper's native ad list slot (com.ads.admob): a marker item in a list.
package com.ads.admob.native_ads.adapter

/** Marks the place of a native ad among the items of a list adapter. */
class NativeAdPlaceholder
