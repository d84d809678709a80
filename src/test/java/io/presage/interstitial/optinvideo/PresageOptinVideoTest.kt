/*
 * Robolectric tests that drive PresageOptinVideo through load, show, reward, close and click. Each
 * callback appends a word to events, so every test checks the full callback order as one string.
 */
package io.presage.interstitial.optinvideo

import android.widget.VideoView
import io.presage.common.AdConfig
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowDialog.getLatestDialog
import org.robolectric.shadows.ShadowLooper.idleMainLooper

@RunWith(RobolectricTestRunner::class)
class PresageOptinVideoTest : PresageOptinVideoCallback {
    private var events = ""
    override fun onAdLoaded() { events += "load " }
    override fun onAdNotAvailable() { events += "none " }
    override fun onAdDisplayed() { events += "show " }
    override fun onAdClosed() { events += "close " }
    override fun onAdRewarded() { events += "reward " }

    /**
     * A blank id such as " " makes requestAd return null, so load reports "none" instead of
     * "load".
     */
    private fun loaded(adUnitId: String = "unit") = PresageOptinVideo(RuntimeEnvironment.getApplication(), AdConfig(adUnitId)).also {
        it.setOnAdClickedCallback { events += "click " }
        it.setOptinVideoCallback(this)
        it.load()
    }

    /**
     * Assumes the dialog's focused view is the VideoView set as its content.
     */
    private fun video() = getLatestDialog().currentFocus as VideoView

    @Test
    fun load() {
        assertTrue(loaded().isLoaded())
        assertFalse(loaded(" ").also { it.show() }.isLoaded())
        // Showing an ad that failed to load opens no dialog.
        assertNull(getLatestDialog())
        assertEquals("load none ", events)
    }

    @Test
    fun show() {
        val ad = loaded().also { it.show() }
        assertFalse(ad.isLoaded())
        Shadows.shadowOf(video()).onCompletionListener.onCompletion(null)
        getLatestDialog().dismiss()
        // Runs the queued dismiss handling so that "close" is recorded before the assertion.
        idleMainLooper()
        assertEquals("load show reward close ", events)
    }

    @Test
    fun clicks() {
        val ad = loaded().also { it.show() }
        video().performClick()
        // After the click callback is cleared, the second click must add nothing to events.
        ad.setOnAdClickedCallback(null)
        video().performClick()
        assertEquals("load show click ", events)
    }
}
