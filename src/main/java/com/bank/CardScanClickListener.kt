/*
 * Opens the card.io scanner for an edit-template screen, with expiry, CVV and postal code not
 * asked and manual entry off, and passes the scanner's result to the fragment's launcher.
 */
package com.bank

import android.content.Intent
import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateFragment
import com.rebbix.telviro.R
import io.card.payment.CardIOActivity

class CardScanClickListener(val fragment: EditTemplateFragment) : View.OnClickListener
{
    override fun onClick(view: View)
    {
        // The click is disabled here and re-enabled 400 ms after launch, so a quick double tap
        // does not open two scanner screens.
        ViewUtils.disableClick(view)
        // requireActivity throws if the fragment is not attached when the click arrives.
        val intent = Intent(fragment.requireActivity(), CardIOActivity::class.java).apply {
            putExtra(CardIOActivity.EXTRA_GUIDE_COLOR, 0xB240)
            putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, false)
            putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false)
            putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true)
            // With confirmation suppressed, the scanner returns as soon as a card is read.
            putExtra(CardIOActivity.EXTRA_SUPPRESS_CONFIRMATION, true)
            putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false)
            putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true)
            putExtra(
                "io.card.payment.intentSenderIsPayPal",
                false,
            )
            putExtra(
                CardIOActivity.EXTRA_SCAN_INSTRUCTIONS,
                fragment.getString(R.string.p2p_card_io),
            )
        }
        // The scan outcome arrives through this launcher's callback, not here.
        fragment.qrScanLauncher.launch(intent)
        view.postDelayed({ ViewUtils.enableClick(view) }, 400)
    }
}
