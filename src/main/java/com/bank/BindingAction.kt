/*
 * Turns a fragment result or a freshly inflated dialog binding into work on the fragment it was
 * built for, with the index fixed at construction choosing one of four branches. Branch 0 reads a
 * Bundle and may reload a card. The other three fill an error or result dialog: they blur its
 * background, apply optional styling from the fragment's design, set texts and attach click
 * listeners. Each branch casts both the stored fragment and p2 to the types it expects, so the
 * index and the caller's arguments must match.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changelimits.ChangeLimitsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changepin.ChangePinFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.BackClickListener
import com.bank.domain.model.card.Card
import com.rebbix.telviro.R

// Shared result callback for several fragments; getIndex selects which fragment's result is handled.
class BindingAction(
    val getGroupLayoutId: BaseFragment2,
    val getIndex: Int
) : (Any?, Any?) -> Unit {

    /**
     * p1 is never read. p2 is a Bundle in branch 0 and a view binding elsewhere, and a mismatched
     * type throws ClassCastException at the `as` cast.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        // Any index other than 0, 1 or 2, negative ones included, falls through to the else
        // branch, which expects RePayCreditFragment and CreditResultBinding.
        when (getIndex) {
            0 -> {
                val bundle = p2 as Bundle
                // A missing key reads as false, so the card is reloaded only when the result
                // explicitly carries true.
                if (bundle.getBoolean("BUNDLE_KEY")) {
                    val fragment = getGroupLayoutId as ChangeLimitsFragment
                    // requireArguments throws if the fragment has no arguments, and a null "card"
                    // skips the reload silently.
                    val card = fragment.requireArguments().getParcelable<Card>("card")
                    if (card != null) {
                        fragment.viewModel.loadCard(card.id)
                    }
                }
                return Unit
            }
            1 -> {
                val binding = p2 as PinErrorBinding
                val fragment = getGroupLayoutId as ChangePinFragment
                binding.blurView.applyBlur(fragment.requireActivity())
                val btnConfirm = binding.btnConfirm
                val btnCancel = binding.btnCancel
                // The radius loses any fraction through toInt before density scaling, and the
                // scaled value is truncated again because cornerRadius takes an Int. Both buttons
                // share that same value.
                fragment.getDesign()?.buttonCornerRadius?.let { radius ->
                    val radiusValue = radius.toInt().toFloat()
                    btnConfirm.cornerRadius = scaleByDensity(fragment.resources, radiusValue).toInt()
                    btnCancel.cornerRadius = scaleByDensity(fragment.resources, radiusValue).toInt()
                }
                fragment.getDesign()?.dialogWindowCornerRadius?.let { radius ->
                    binding.cardView.radius = scaleByDensity(fragment.resources, radius.toInt().toFloat())
                }
                // When parseColorOrNull yields null, the colour from the layout stays in place, so
                // each design colour is optional on its own.
                BankUtils.parseColorOrNull(fragment.getDesign()?.buttonStrokeColor)?.let { strokeColor ->
                    btnCancel.strokeColor = ColorStateList.valueOf(strokeColor)
                }
                // One design colour serves twice: as the cancel button's text colour and as the
                // confirm button's fill, pairing an outlined button with a filled one.
                BankUtils.parseColorOrNull(fragment.getDesign()?.buttonColor)?.let { buttonColor ->
                    btnCancel.setTextColor(buttonColor)
                    btnConfirm.backgroundTintList = ColorStateList.valueOf(buttonColor)
                }
                binding.tvTitle.text = fragment.getString(R.string.error_pin_title)
                binding.tvDescription.text = fragment.getString(R.string.error_pin_description)
                btnConfirm.text = fragment.getString(R.string.dialog_pin_error_change_pin)
                btnCancel.text = fragment.getString(R.string.dialog_pin_error_enter_pin_again)
                btnCancel.setOnClickListener(CancelClickListener(fragment))
                // The fully qualified name picks com.bank.BackClickListener, not the imported
                // selectsender BackClickListener that branch 2 uses.
                btnConfirm.setOnClickListener(com.bank.BackClickListener(fragment))
                return Unit
            }
            2 -> {
                val binding = p2 as PaymentErrorBinding
                val fragment = getGroupLayoutId as SelectSenderFragment
                binding.blurView.applyBlur(fragment.requireActivity())
                binding.tvTitle.text = fragment.getString(R.string.confirm_payment_error_sorry)
                binding.tvSubtitle.text = fragment.getString(R.string.confirm_payment_error_subtitle)
                binding.tvDescription.text = fragment.getString(R.string.confirm_payment_error_description)
                val btnBack = binding.btnBack
                btnBack.text = fragment.getString(R.string.word_back)
                // This is the imported selectsender BackClickListener, unlike the com.bank one in
                // branch 1.
                btnBack.setOnClickListener(BackClickListener(fragment))
                return Unit
            }
            else -> {
                val binding = p2 as CreditResultBinding
                val fragment = getGroupLayoutId as RePayCreditFragment
                binding.blurView.applyBlur(fragment.requireActivity())
                val btnDone = binding.btnDone
                fragment.screenDesign?.buttonCornerRadius?.let { radius ->
                    btnDone.cornerRadius = scaleByDensity(fragment.resources, radius.toInt().toFloat()).toInt()
                }
                BankUtils.parseColorOrNull(fragment.screenDesign?.buttonColor)?.let { buttonColor ->
                    btnDone.backgroundTintList = ColorStateList.valueOf(buttonColor)
                }
                BankUtils.parseColorOrNull(fragment.screenDesign?.baseColor)?.let { baseColor ->
                    binding.tintIcon.imageTintList = ColorStateList.valueOf(baseColor)
                }
                val ivLogo = binding.ivLogo
                // A null at any step of this chain, screenDesign included, falls back to the
                // bundled ic_credit_logo.
                val icon = fragment.screenDesign?.screens?.openedCreditsMain?.openedCreditsMainIcon
                if (icon != null) {
                    ivLogo.loadImage(icon)
                } else {
                    ivLogo.setImageResource(R.drawable.ic_credit_logo)
                }
                fragment.screenDesign?.dialogWindowCornerRadius?.let { radius ->
                    binding.cardView.radius = scaleByDensity(fragment.resources, radius.toInt().toFloat())
                }
                val customerCredit = fragment.customerCredit
                // The installment title needs a non-null credit with isInstallment true; a null
                // credit gets the regular paid text.
                binding.titleText.text = fragment.getString(
                    if (customerCredit != null && customerCredit.isInstallment) R.string.installment_payed
                    else R.string.finish_pay_credit_screen_text_payed
                )
                binding.subtitleText.text = fragment.customerCredit?.contractLoanName
                // The amount the payment request was sent with.
                val amount: Number = fragment.p2pViewModel.processState.value.amount
                // A missing credit or currency code sends an empty code to currencySymbol.
                val currencyISO = fragment.customerCredit?.currencyISO ?: ""
                binding.tvAmount.setAmountText(
                    amount,
                    BankUtils.currencySymbol(currencyISO),
                    fragment.p2pViewModel.isShowCoins.value == true,
                    false
                )
                btnDone.text = fragment.getString(R.string.exchange_success_button_text)
                btnDone.setOnClickListener(FinishClickListener(fragment))
                return Unit
            }
        }
    }

}
