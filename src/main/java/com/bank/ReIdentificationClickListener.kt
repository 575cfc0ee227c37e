/*
 * Handles a click in ChangeCreditLimitFragment. When the profile needs re-identification and lists
 * a changeCreditLimitDown button, it launches ReIdentificationActivity through the fragment's
 * result launcher. Otherwise, including when the profile is null, it opens
 * ReduceCreditLimitFragment for the fragment's card.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity

class ReIdentificationClickListener(private val fragment: ChangeCreditLimitFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // The view stays disabled until ClickEnableRunnable runs 400 ms later, so repeat taps
        // during that window are ignored.
        view.disable()

        if (
            fragment.profile?.reIdentification?.isNeed == true &&
            fragment.profile?.reIdentification?.buttons?.find { it.name == "changeCreditLimitDown" } != null
        ) {
            val intent = ReIdentificationActivity.createIntent(
                context = fragment.requireContext(),
                data = fragment.profile?.reIdentification?.warningScreen
            )
            fragment.resultLauncher.launch(intent)
        } else {
            fragment.replaceWithLeftAnimation(ReduceCreditLimitFragment.newInstance(fragment.card))
        }

        view.postDelayed(ClickEnableRunnable(view), 400L)
    }

    private class ClickEnableRunnable(private val view: View) : Runnable {

        override fun run() {
            view.enable()
        }
    }
}
