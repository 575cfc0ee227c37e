package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationInfoFragment

/**
 * The "later" button of the re-identification warning: closes the re-identification screens
 * without starting the flow.
 */
class DoneClickListener(private val fragment: ReIdentificationInfoFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // The view stays disabled for 400 ms so that rapid repeated taps finish only once.
        view.disable()
        fragment.requireActivity().finish()
        view.postDelayed({ view.enable() }, 400)
    }
}
