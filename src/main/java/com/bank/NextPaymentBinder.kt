/*
 * Fills the next-credit-payment dialog on the card details screen. It styles the pay button from
 * the fragment's design and shows the card's minimum credit payment or a paid notice. It also
 * renders the payment date text from HTML and wires the close and pay clicks to listeners bound to
 * the fragment. It is invoked with the inflated view and its binding.
 */
package com.bank

import android.content.res.ColorStateList
import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.core.text.HtmlCompat
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment
import com.bank.domain.model.card.NextPayment
import com.rebbix.telviro.R

class NextPaymentBinder(
    private val fragment: CardDetailsFragment,
    private val nextPayment: NextPayment
) : Function2<View, ViewBinding, Unit> {
    override fun invoke(p1: View, p2: ViewBinding) {
        // Any binding other than DialogNextCreditPaymentBinding makes this cast throw.
        val b = (p2 as DialogNextCreditPaymentBinding)
        b.blurView.applyBlur(fragment.requireActivity())

        val design = fragment.design
        if (design != null) {
            // An unparsable or missing color leaves the button's default tint.
            BankUtils.parseColorOrNull(design.buttonColor)?.let { b.btnPay.backgroundTintList = ColorStateList.valueOf(it) }
            design.buttonCornerRadius?.let {
                // The radius is truncated to a whole number before the dp-to-px conversion, so 8.9
                // is treated as 8 dp.
                b.btnPay.cornerRadius = dpToPx(fragment.resources, it.toInt()).toInt()
            }
        }
        b.clToolBar.setMargins(top = fragment.topInset)

        b.tvNeedPayTitle.text = fragment.getString(R.string.need_pay_title)
        // With no card, the amount view keeps whatever text it had.
        fragment.card?.let {
            val paymentSumm = it.balances.creditMinPayment.toDoubleOrZero()
            // Only an amount of exactly 0.0 shows the paid text. Any other value is formatted with
            // the card's currency and masking settings.
            if (paymentSumm == 0.0) {
                b.tvNeedPayAmount.text = fragment.getString(R.string.credit_paid)
            } else {
                b.tvNeedPayAmount.setAmountText(
                    it.balances.creditMinPayment.toDoubleOrZero(),
                    it.displayedInfo.currencySymbol,
                    it.displayedInfo.isShowCoins,
                    isDarkText = false,
                    isMasked = fragment.isBalanceMasked
                )
            }
        }
        b.tvTitle.text =
            fragment.getString(R.string.dialog_about_credit_title)
        b.btnPay.setText(fragment.getString(R.string.next_payment_screen_button_text))

        b.ivClose.setOnClickListener(CardDetailsBackClickListener(fragment))

        val loanPaymentText = nextPayment.loanPaymentText
        if (loanPaymentText != null) {
            // Flag 0 is HtmlCompat's legacy parsing mode. When the text is null, tvDate is left
            // unchanged.
            val spanned = HtmlCompat.fromHtml(loanPaymentText, 0)
            b.tvDate.text = spanned
        }
        b.btnPay.setOnClickListener(PayClickListener(fragment))
    }

}
