package com.bank

import android.view.View
import android.view.ViewGroup
import com.google.android.material.slider.Slider

class BlurSliderListener(private val owner: BlurSettingsFragment) : ScreenCallbacks {
    override fun onValueChanged(p1: Any?, p2: Float, p3: Boolean) {
        p1 as Slider
        val companion = BlurSettingsFragment.Companion
        val fragment = owner
        val view = fragment.getBinding164().blurView
        val decorView = fragment.requireActivity().window.decorView
        val radius = p2
        val rootView = decorView.findViewById<View>(android.R.id.content)
        rootView as ViewGroup
        val windowBackground = decorView.background
        // Blur is taken from the activity's content root, with the window background as the clear
        // drawable.
        val blurController = view.b(rootView)

        blurController.frameClearDrawable = windowBackground
        blurController.blurRadius = radius
        // Auto update keeps the blur current as the content below it changes.
        blurController.setAutoUpdate(true)
        // A radius of exactly 0 turns blurring off; any other value turns it on.
        val enabled = if (radius == 0.0f) false else true
        blurController.setBlurEnabled(enabled)
    }
}
