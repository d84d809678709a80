/*
 * Declares the optin video events, plus a wrapper that forwards only rewards and tolerates a null
 * callback.
 */
package io.presage.interstitial.optinvideo

interface PresageOptinVideoCallback {
    fun onAdLoaded()
    fun onAdNotAvailable()
    fun onAdDisplayed()
    fun onAdClosed()
    fun onAdRewarded()
}

class OptinVideoCallbackWrapper(val callback: PresageOptinVideoCallback?) {
    fun onAdRewarded() {
        callback?.onAdRewarded()
    }
}
