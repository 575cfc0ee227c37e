/*
 * Hands a tap to the fragment's reIdentificationViewModel; the view stays disabled for 400 ms, so
 * a double tap makes one call.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationInfoFragment

class ReIdentificationClickListener4(private val fragment: ReIdentificationInfoFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        view.disable()
        fragment.reIdentificationViewModel.onButtonClicked()
        view.postDelayed({ view.enable() }, 400)
    }
}
