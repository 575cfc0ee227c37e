/*
 * Opens a bottom sheet with two card choices for a phone payment. One row is the bank's own card,
 * and the other shows the visa-alias issuer and recipient. Each row gets a listener holding the
 * fragment, the payment and the dialog, and the close icon gets a dismiss listener. The clicked
 * view is disabled while the sheet opens and is re-enabled after a delay.
 */
package com.bank

import android.view.LayoutInflater
import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment
import com.bank.domain.model.p2p.P2pItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rebbix.telviro.R

class CardSelectClickListener(
    val fragment: SelectSenderFragment,
    val payment: P2pItem.Payment.Phone
) : View.OnClickListener {
    companion object {
        /**
         * Delay in milliseconds before the clicked view is enabled again.
         */
        private const val BOTTOM_SHEET_ANIMATION_DELAY = 400L
    }

    override fun onClick(v: View) {
        // Disabled at once so that quick repeated taps cannot open several sheets.
        ViewUtils.disable(v)
        val binding = DialogVisaAliasCardSelectBinding.inflate(LayoutInflater.from(fragment.requireContext()))
        val dialog = BottomSheetDialog(fragment.requireContext(), R.style.AppBottomSheetDialogThemeWhite)

        binding.tvScreenTitle.text = fragment.getString(R.string.dialog_visa_alias_title)
        binding.tvCardBankCreditDneprName.text = fragment.getString(R.string.p2p_credit_dnepr_card)
        // Joins the two names with a slash, so "IssuerX" and "Ann" become "IssuerX/Ann".
        binding.tvCardCardOtherBankName.text = "${payment.visaAliasIssuerName}/${payment.visaAliasRecipientName}"

        binding.clCardBankCreditDnepr.setOnClickListener(SelectCardClickListener(fragment, payment, dialog))
        binding.clCardOtherBank.setOnClickListener(PhoneSelectClickListener(fragment, payment, dialog))
        binding.ivClose.setOnClickListener(DismissOnClickListener(dialog))

        val behavior = dialog.behavior
        behavior.I = false
        behavior.j(true)
        // Lets back press or an outside tap close the sheet.
        dialog.setCancelable(true)

        dialog.setContentView(binding.root)
        dialog.show()
        dialog.setOnDismissListener(DismissNoOpListener())
        dialog.setOnCancelListener(NoOpCancelListener())

        // Re-enables v 400 ms later, whether or not the sheet is still open.
        v.postDelayed({ v.let(ViewUtils::enable); }, BOTTOM_SHEET_ANIMATION_DELAY)
    }
}
