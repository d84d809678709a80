// Stand-in for the ad server.
package com.ogury.ed.internal

fun requestAd(adUnitId: String, adType: AdType) = if (adUnitId.isBlank()) null else Ad("http://localhost/$adType/$adUnitId.mp4")
