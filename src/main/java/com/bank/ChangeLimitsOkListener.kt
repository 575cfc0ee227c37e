/*
 * Handles the OK tap on the card-limits screen: it disables clicks on the view, pops the activity
 * back stack, sends true under "REQUEST_KEY_OK" through the parent fragment manager, and then pops
 * once more.
 */
package com.bank

import android.view.View
import androidx.core.os.bundleOf
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changelimits.ChangeCardLimitsFragment

class ChangeLimitsOkListener(private val fragment: ChangeCardLimitsFragment) : View.OnClickListener{
    override fun onClick(view: View) {
        ViewUtils.disableClick(view)
        fragment.requireActivity().supportFragmentManager.popBackStack()
        fragment.parentFragmentManager.setFragmentResult(
            "REQUEST_KEY_OK",
            bundleOf("BUNDLE_KEY" to true)
        )
        fragment.requireActivity().supportFragmentManager.popBackStack()
        // Clicks on the view are enabled again 400 ms after the tap.
        view.postDelayed({ ViewUtils.enableClick(view) }, 400L)
    }
}
