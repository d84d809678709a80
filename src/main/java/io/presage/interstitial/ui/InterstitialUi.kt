/*
 * Assigns the display hook when the object is initialized. The hook opens a fullscreen dialog
 * whose VideoView starts playing the ad's video at once.
 */
package io.presage.interstitial.ui

import android.app.Dialog
import android.widget.VideoView
import com.ogury.ed.internal.display

object InterstitialUi {
    init {
        display = { ad ->
            Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen).apply {
                setContentView(VideoView(context).apply {
                    setVideoPath(ad.video)
                    // Clicks and closes go through callbackAdapter, but rewards go through
                    // callbackWrapper, so a reward is reported only if callbackWrapper is set.
                    setOnClickListener { callbackAdapter?.clickCallback?.onAdClicked() }
                    setOnCompletionListener { callbackWrapper?.onAdRewarded() }
                    start()
                })
                setOnDismissListener { callbackAdapter?.onAdClosed() }
                show()
            }
        }
    }
}
