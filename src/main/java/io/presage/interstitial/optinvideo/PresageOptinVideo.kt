package io.presage.interstitial.optinvideo

import android.content.Context

import com.ogury.ed.OguryAdClickCallback
import com.ogury.ed.internal.AdController
import com.ogury.ed.internal.AdType
import com.ogury.ed.internal.ClickCallbackHolder
import com.ogury.ed.internal.OptinVideoCallbackAdapter

import io.presage.common.AdConfig
import io.presage.interstitial.ui.InterstitialUi

/**
 * Ogury optin video ad interstitial
 *
 * Usage:
 *
 * ```kotlin
 * val configuration: AdConfig = ...
 * PresageOptinVideo(context, configuration).apply {
 *     setOnAdClickedCallback(clickCallback)
 *     setOptinVideoCallback(optinVideoCallback)
 *     if (isLoaded()) {
 *         show()
 *     } else {
 *         load()
 *     }
 * }
 * ```
 */
@Deprecated("")
class PresageOptinVideo internal constructor(internal val ad: AdController) {

    /**
     * @param context a context
     * @param adConfig an ad unit configuration
     */
    constructor(context: Context, adConfig: AdConfig) : this(AdController(context, adConfig, AdType.OPTIN_VIDEO))

    /**
     * Shared by both setters so they can be called in either order.
     */
    private val clickCallbacks: ClickCallbackHolder = ClickCallbackHolder()

    /**
     * Tells if the ad unit is loaded
     */
    fun isLoaded(): Boolean = ad.currentAd?.loaded ?: false

    /**
     * Load interstitial ad data in order to display the ad when you want.
     * You can display the ad immediately using [show] when isLoaded is true.
     */
    fun load() {
        ad.load()
    }

    /**
     * Set the callback triggered when user click on interstitial ad.
     * @param clickCallback The callback triggered when user click on interstitial ad.
     */
    fun setOnAdClickedCallback(clickCallback: OguryAdClickCallback?) {
        // Update both the adapter already handed to the ad and the holder, so the click callback
        // takes effect whether it is set before or after setOptinVideoCallback.
        clickCallbacks.apply {
            callbackAdapter?.apply {
                this.clickCallback = clickCallback
            }
            this.clickCallback = clickCallback
        }
    }

    /**
     * Set the callback for the ad.
     * @param optinVideoCallback Interstitial ad callback.
     */
    fun setOptinVideoCallback(optinVideoCallback: PresageOptinVideoCallback?) {
        ad.setCallback(
            optinVideoCallback?.let {
                clickCallbacks.run {
                    // A new adapter copies the stored click callback and becomes the holder's
                    // current adapter, so later click callback changes reach it.
                    OptinVideoCallbackAdapter(it).apply {
                        clickCallback = this@run.clickCallback
                        this@run.callbackAdapter = this
                    }
                }
            }
        )

        // Replaced on every call, including when the callback is null.
        ad.callbackWrapper = OptinVideoCallbackWrapper(optinVideoCallback)
    }

    /**
     * Has no effect.
     * @param userId user id.
     */
    fun setUserId(userId: String) {
        // The user id is not used.
    }

    /**
     * Display the interstitial ad.
     */
    fun show() {
        // Ensures the interstitial UI object is initialized.
        InterstitialUi
        ad.show()
    }
}
