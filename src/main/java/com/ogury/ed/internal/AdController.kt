/*
 * Loads one ad per controller through requestAd and shows it through the global display hook. The
 * load and show events go to callbackAdapter. Load reports either onAdLoaded or onAdNotAvailable,
 * depending on whether requestAd returned an ad.
 */
package com.ogury.ed.internal

import android.content.Context
import com.ogury.ed.OguryAdClickCallback
import io.presage.common.AdConfig
import io.presage.interstitial.optinvideo.*

enum class AdType { OPTIN_VIDEO }

class Ad(val video: String) {
    var loaded = true
}

class OptinVideoCallbackAdapter(callback: PresageOptinVideoCallback) : PresageOptinVideoCallback by callback {
    var clickCallback: OguryAdClickCallback? = null
}

class ClickCallbackHolder {
    var clickCallback: OguryAdClickCallback? = null
    var callbackAdapter: OptinVideoCallbackAdapter? = null
}

/**
 * Read in show, so it must be assigned, as InterstitialUi's initializer does, before any ad is
 * shown.
 */
lateinit var display: AdController.(Ad) -> Unit

class AdController(val context: Context, val adConfig: AdConfig, val adType: AdType) {
    var currentAd: Ad? = null
    var callbackAdapter: OptinVideoCallbackAdapter? = null
    var callbackWrapper: OptinVideoCallbackWrapper? = null

    fun setCallback(callback: OptinVideoCallbackAdapter?) { callbackAdapter = callback }

    fun load() {
        currentAd = requestAd(adConfig.adUnitId, adType)
        if (currentAd == null) callbackAdapter?.onAdNotAvailable() else callbackAdapter?.onAdLoaded()
    }

    fun show() {
        // Returns silently if nothing is loaded. Clearing loaded before display lets each ad be
        // shown at most once.
        val ad = currentAd?.takeIf { it.loaded } ?: return
        ad.loaded = false
        display(ad)
        callbackAdapter?.onAdDisplayed()
    }
}
