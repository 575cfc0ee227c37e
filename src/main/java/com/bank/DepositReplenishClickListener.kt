/*
 * Handles a tap on the replenish-deposit control. It either shows a warning, opens
 * re-identification, or signals the view model to start replenishment.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity
import com.bank.domain.model.deposits.DepositsDomain
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R

class DepositReplenishClickListener(val fragment: OpenedDepositDetailsFragment, val deposit: DepositsDomain) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Clicks stay locked until the delayed unlock below runs, 400 ms later on every branch.
        ViewUtils.lockClicks(v)
        if (!fragment.ratesEnabled){
            // The deposit's own replenishment note takes precedence, and the generic string is
            // used only when that note is absent.
            val reason = deposit.replenishmentItem?.replenishmentNote
                ?: fragment.getString(R.string.can_not_replenish_deposit)
            fragment.showWarningDialog(
                cornerRadius = fragment.getDesign()?.buttonCornerRadius,
                designInfo = DesignInfo(
                    buttonBackgroundColor = fragment.getDesign()?.buttonColor,
                    buttonCornerRadius = fragment.getDesign()?.buttonCornerRadius
                ),
                warningNote = reason,
                onAction = DeferredComputation(fragment, 4)
            )
        }else {
            // Re-identification opens only when it is required and a button named
            // "replenishDeposit" exists; otherwise replenishment proceeds as if none were
            // required.
            if (fragment.profile?.reIdentification?.isNeed == true) {
                val button = fragment.profile?.reIdentification?.buttons?.firstOrNull { it.name == "replenishDeposit" }
                if (button != null) {
                    val intent = ReIdentificationActivity.IntentFactory.createIntent(fragment.requireContext(), fragment.profile?.reIdentification?.warningScreen)
                    fragment.contractLauncher.launch(intent)
                }else {
                    fragment.getViewModel().apply {
                        // The design is set before replenishEvent fires, so observers of the event
                        // see the current design.
                        design = fragment.getDesign()
                        replenishEvent.value = Unit
                    }
                }
            }else {
                fragment.getViewModel().apply {
                    design = fragment.getDesign()
                    replenishEvent.value = Unit
                }
            }
        }
        v.postDelayed({
            ViewUtils.unlockClicks(v)
        }, 400)
    }

}
