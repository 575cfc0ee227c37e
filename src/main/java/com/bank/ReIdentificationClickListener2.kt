/*
 * Handles a click on the main screen by popping the back stack and then opening one of two
 * screens. ReIdentificationActivity opens when the profile's re-identification buttons include
 * "addCard", and NewCurrencyAccountActivity opens otherwise.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountActivity
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity

class ReIdentificationClickListener2(private val fragment: MainScreenNewDesignFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            // The clicked view stays disabled until the delayed re-enable below, while llMyCards
            // is re-enabled at once.
            ViewUtils.disableView(view)
            ViewUtils.enableView(fragment.binding.llMyCards)
            fragment.requireActivity().supportFragmentManager.popBackStack()

            // The ?. chain gives null if profile, reIdentification or buttons is null; comparing
            // with true sends that case to the else branch.
            if (fragment.profile?.reIdentification?.buttons?.any { it.name == "addCard" } == true) {
                // Start ReIdentificationActivity if an "addCard" button exists
                fragment.startActivity(ReIdentificationActivity.createIntent(fragment.requireContext(), fragment.profile?.reIdentification?.warningScreen))
            } else {
                // Start NewCurrencyAccountActivity if there is no "addCard" button
                fragment.startActivity(NewCurrencyAccountActivity.createIntent(fragment.requireContext()))
            }
            view.postDelayed({ ViewUtils.enableView(view) }, 400)
        }
    }
