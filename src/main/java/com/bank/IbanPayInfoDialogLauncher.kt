/*
 * Builds and shows an IBAN payment info bottom sheet when a view is clicked. The click handler
 * disables the view, fills a freshly inflated binding from the Account payment and the fragment's
 * optional design, wires the close icon and the dialog listeners, shows the dialog, then
 * re-enables the view after 400 ms through the nested runnable. A new binding and dialog are
 * created on every click, so nothing is shared between clicks.
 */
package com.bank

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment
import com.bank.domain.model.p2p.P2pItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rebbix.telviro.R

class IbanPayInfoDialogLauncher(
    val fragment: SelectSenderFragment,
    val payment: P2pItem.Payment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        view.disable()
        // Smart-casts payment to Account so its IBAN, bank and receiver fields resolve below; any
        // other payment subtype throws ClassCastException at this line.
        payment as P2pItem.Payment.Account
        val context: Context = fragment.requireContext()
        val root = DialogIbanPayInfoBinding.inflate(LayoutInflater.from(fragment.requireContext()))
        // The design overrides that follow are skipped when design or the specific value is null;
        // a colour that parseColorOrNull rejects leaves the card tint as inflated, and the radius
        // goes through toInt() before scaleByDensity.
        val dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogThemeWhite)
        //cornerRadius
        fragment.design?.cardInfoBlockCornerRadius?.let { cornerRadius ->
            root.mcvInfo.radius = MiscUtils.scaleByDensity(
                root.root.resources,
                cornerRadius.toInt(),
            )
        }
        //background
        BankUtils.parseColorOrNull(fragment.design?.backgroundInfoBlockColor)?.let { backgroundColor ->
            root.mcvInfo.backgroundTintList = ColorStateList.valueOf(backgroundColor.toInt())
        }
        root.tvScreenTitle.text = fragment.getString(R.string.dialog_iban_pay_info)
        root.let {
            it.tvIbanTitle.text = fragment.getString(R.string.dialog_iban_info_iban_title)
            it.tvIbanValue.text = payment.iban
        }
        root.tvBankNameTitle.text = fragment.getString(R.string.dialog_iban_info_bank_name_title)
        root.tvBankNameValue.text = payment.bankName
        root.let {
            it.tvRecipientTitle.text = fragment.getString(R.string.dialog_iban_info_recipient_title)
            it.tvRecipientValue.text = payment.receiverName
        }
        root.let {
            it.tvIpnTitle.text = fragment.getString(R.string.dialog_iban_info_ipn_title)
            it.tvIpnValue.text = payment.receiverCode
        }
        root.let {
            it.tvPayInfoTitle.text = fragment.getString(R.string.dialog_iban_info_pay_info_title)
            it.tvPayInfoValue.text = payment.description
        }
        // Optional rows are made visible and filled only when their value is non-null and not
        // blank; otherwise they stay exactly as the inflated layout left them.
        if(!payment.receiverTargetCode.isNullOrBlank()){
            root.llTargetCode.show()
            root.tvTargetCodeTitle.text = fragment.getString(R.string.dialog_iban_info_target_code_title)
            root.tvTargetCodeValue.text = payment.receiverTargetCode
        }
        if (!payment.paymentReference.isNullOrBlank()) {
            root.llPaymentReference.show()
            root.tvPaymentReferenceTitle.text = fragment.getString(R.string.dialog_iban_info_reference_title)
            root.tvPaymentReferenceValue.text = payment.paymentReference
        }
        if (!payment.displayInfo.isNullOrBlank()) {
            root.llDisplayInfo.show()
            root.tvDisplayInfoTitle.text = fragment.getString(R.string.dialog_iban_info_display_info_title)
            root.tvDisplayInfoValue.text = payment.displayInfo
        }
        root.ivClose.setOnClickListener(DismissClickListener6(dialog))
        with(dialog.behavior) {
            I = false
            j(true)
        }
        // setCancelable(true) lets the sheet be cancelled; the content view is set before show()
        // so the sheet opens already filled, and the dismiss and cancel listeners are attached
        // right after.
        dialog.let {
            it.setCancelable(true)
            it.setContentView(root.root)
            it.show()
            it.setOnDismissListener(BottomSheetDismissListener())
            it.setOnCancelListener(CancelDialogListener())
            dialog.behavior.m(3)
        }
        // Re-enabling is timed from the click itself and is not tied to when the dialog is
        // dismissed.
        view.postDelayed(ViewDelayedClickRunnable(view), 400L)
    }

    class ViewDelayedClickRunnable(val view: View) : Runnable {
        override fun run() {
            view.enable()
        }
    }

}
