package com.bank

import android.app.Activity
import android.view.ViewGroup
import ua.telviro.ui.view.MKSliderPanel

/**
 * Makes a whole activity closable by a swipe: its content is moved into an MKSliderPanel set up
 * with the given options, and the activity finishes (without a closing animation) once the
 * content has been pulled away.
 */
object ImagePreviewInstaller {

    @JvmStatic
    fun install(options: ImagePreviewOptions, activity: Activity): MKSliderPanel {
        val decorView = activity.window.decorView as ViewGroup
        val content = decorView.getChildAt(0)
        decorView.removeViewAt(0)

        val panel = MKSliderPanel(activity)
        panel.configureSlider(options)
        panel.addView(content)
        decorView.addView(panel, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        panel.setOnPanelSlideListener(object : MKSliderPanel.OnPanelSlideListener {
            override fun onStateChanged(state: Int) {}
            override fun onSlideChange(percent: Float) {}
            override fun onOpened() {}
            override fun onClosed() {
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
        })
        return panel
    }
}
