/*
 * Handles a tap on a notification action button shown by the reidentification error fragment,
 * choosing a target from the button's openScreen. Support and branch targets start their activity
 * from the fragment, while the cards target posts a navigation event through the fragment's view
 * model. Each of these three then finishes the host activity, and any other target does nothing.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.BranchesAndAtmsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.support.SupportActivity
import com.bank.creditdnepr.ui_new_design.reidentification.ErrorReidentificationFragment
import com.bank.domain.model.notification.NotificationActionButton
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.sharedevent.SharedEvent

class OpenScreenClickListener(
    private val action: NotificationActionButton,
    private val fragment: ErrorReidentificationFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The view stays disabled for 400 ms, so a quick second tap cannot start a second activity
        // or post a second event; every branch, including the empty one, ends in the delayed
        // re-enable.
        v.disable()
        when (action.openScreen) {
            is OpenScreen.OpenSupport -> {
                fragment.startActivity(SupportActivity.createIntent(fragment.requireContext()))
                fragment.requireActivity().finish()
            }
            is OpenScreen.OpenSupportBranches -> {
                fragment.startActivity(
                    BranchesAndAtmsActivity.createIntent(fragment.requireContext(), false, true, null)
                )
                fragment.requireActivity().finish()
            }
            is OpenScreen.OpenCards -> {
                fragment.reIdentificationViewModel.putNavigationEvent(
                    SharedEvent.MarketingNotificationNavigationEvent(OpenScreen.OpenCards)
                )
                fragment.requireActivity().finish()
            }
            else -> {}
        }
        v.postDelayed({ v.enable() }, 400)
    }
}
