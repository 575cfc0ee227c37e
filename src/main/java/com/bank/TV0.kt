/*
 * Handles taps on the deposit calculator's open-deposit button. The tapped view gets
 * disableClickable at once, and a runnable posted on the same view calls enableClickable 400 ms
 * later. In between, the flow goes either to ReIdentificationActivity through the fragment's
 * newAccountLauncher or to DepositAmountFragment.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity

class DepositsButtonClickListener(
    private val fragment: DepositCalculatorFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        view.disableClickable()
        // The flag must be exactly true: a null profile, a null reIdentification or a null isNeed
        // all count as not needed.
        val isNeedBetmo = fragment.profile?.reIdentification?.isNeed == true
        // Re-identification is only required when the profile lists the "new deposit" button
        val isIdentificatedForOpenDeposit = isNeedBetmo &&
            fragment.profile?.reIdentification?.buttons?.find {
                it.name == "depositsNewDeposit"
            } != null
        if (isIdentificatedForOpenDeposit) {
            val intent = ReIdentificationActivity
                .createIntent(
                    fragment.requireContext(),
                    fragment.profile?.reIdentification?.warningScreen
                )
            fragment.newAccountLauncher.launch(intent)
        } else {
            fragment.replaceWithLeftAnimation(
                DepositAmountFragment.newInstance(fragment.getScreenDesign())
            )
        }
        // The re-enable is scheduled after either branch, so the view is restored whichever screen
        // was opened.
        view.postDelayed(ClickFeedbackRunnable(view), 400)
    }

    class ClickFeedbackRunnable(private val view: View) : Runnable {
        override fun run() {
            view.enableClickable()
        }
    }
}
