/*
 * On every slider change, attaches the fragment's blur view to the activity's content root and
 * applies the slider value as the blur radius. The window background clears each frame,
 * auto-update stays on, and blurring is enabled only while the radius is not zero.
 */
package com.bank

import android.view.View
import android.view.ViewGroup
import com.google.android.material.slider.Slider

class BlurSliderListener(private val owner: BlurSettingsFragment) : Slider.OnChangeListener {
    override fun onValueChange(p1: Slider, p2: Float, p3: Boolean) {
        val companion = BlurSettingsFragment.Companion
        val view = owner.binding.blurView
        val decorView = owner.requireActivity().window.decorView
        val radius = p2
        val rootView = decorView.findViewById<View>(android.R.id.content)
        rootView as ViewGroup
        val windowBackground = decorView.background
        // setupWith runs again on each value change, so the whole blur configuration below is
        // reapplied every time the slider moves.
        val blurController = view.setupWith(rootView)

        blurController.setFrameClearDrawable(windowBackground)
        blurController.setBlurRadius(radius)
        blurController.setBlurAutoUpdate(true)
        val enabled = if (radius == 0.0f) false else true
        blurController.setBlurEnabled(enabled)
    }
}
