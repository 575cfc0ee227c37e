/*
 * Builds a launch Intent carrying referral figures, the referral link, the program description and
 * the screen design as extras. On first creation it passes the whole extras bundle to a
 * HistoryFragment as its arguments and shows it. newIntent delegates to createIntent with only the
 * design set, so the other values stay null and the flag stays false.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.referral

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.bank.ErrorHandlingActivity
import com.bank.HistoryFragment
import com.bank.domain.model.design.Design

class ReferralActivity : ErrorHandlingActivity() {

    companion object {
        fun newIntent(context: Context, design: Design? = null): Intent = createIntent(context, design = design)

        fun createIntent(
            context: Context,
            accrued: Int? = null,
            invited: Int? = null,
            completed: Int? = null,
            inviterTariff: Int? = null,
            programDescription: String? = null,
            referralLink: String? = null,
            isHaveExtraData: Boolean = false,
            design: Design? = null
        ): Intent {
            val intent = Intent(context, ReferralActivity::class.java)
            // bundleOf also stores null values, so every key is present even when its argument is
            // null; readers must check for null rather than for key presence. Design must be a
            // type that bundleOf accepts, or it throws IllegalArgumentException.
            val bundle = bundleOf(
                "EXTRA_ACCRUED" to accrued,
                "EXTRA_INVITED" to invited,
                "EXTRA_COMPLETED" to completed,
                "EXTRA_REFERRAL_INVITER_TARIFF" to inviterTariff,
                "EXTRA_PROGRAM_DESCRIPTION" to programDescription,
                "EXTRA_REFERRAL_LINK" to referralLink,
                "EXTRA_IS_HAVE_EXTRA_DATA" to isHaveExtraData,
                "EXTRA_SCREEN_DESIGN" to design
            )
            intent.putExtras(bundle)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the previously shown fragment is restored, and showing a new one here
        // could add a second copy.
        if (savedInstanceState != null) return

        intent.extras?.let { bundle ->
            val historyFragment = HistoryFragment().apply { arguments = bundle }
            showFragment(historyFragment)
        }
    }
}
