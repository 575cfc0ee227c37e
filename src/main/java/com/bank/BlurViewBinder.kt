/*
 * Fills the exchange success screen from the state of an AccountListScreen. It blurs the
 * background and applies the optional design colours and corner radii. It then builds the amount
 * line, the description and the info text from the entered amount, the fragment's amountText and
 * its formattedRate. The result depends on buying versus selling and on whether the source is UAH.
 * The done button gets an ExchangeDoneClickListener bound to the same fragment, so closing is
 * handled there.
 */
package com.bank

import android.content.res.ColorStateList
import android.view.View
import androidx.viewbinding.ViewBinding
import com.rebbix.telviro.R

class BlurViewBinder(val fragment: AccountListScreen) :
    Function2<View, ViewBinding, Unit> {

    override fun invoke(root: View, viewBinding: ViewBinding) {
        // The cast is unchecked, so a binding of any other type throws ClassCastException.
        val binding = viewBinding as ExchangeSuccessBinding
        ViewUtils.applyBlur(binding.blurView, fragment.requireActivity(), 0.0f, 6)

        val colors = fragment.getDesign()
        // Every design value is optional: a null design, a missing value or a colour that does not
        // parse leaves the layout's default unchanged.
        CurrencyFormatter.toColorOrNull(colors?.getBaseColor())?.let { color ->
            binding.ivIcon.imageTintList = ColorStateList.valueOf(color)
        }
        CurrencyFormatter.toColorOrNull(colors?.getButtonColor())?.let {
            applyCustomButtonColor(it, binding.btnDone)
        }
        // Radii are truncated to Int and scaled by screen density before they are assigned.
        colors?.getButtonCornerRadius()?.let { radius ->
            binding.btnDone.cornerRadius = scaleByDensity(fragment.resources, radius.toInt()).toInt()
        }
        colors?.getDialogWindowCornerRadius()?.let { radius ->
            binding.cardView.let {
                it.radius = scaleByDensity(fragment.resources, radius.toInt())
            }
        }

        binding.tvTitle.text = fragment.getString(R.string.exchange_success_title)

        // The shown amount is normalised by stripping spaces, parsing it (zero if it is not a
        // number) and reformatting it with two decimals. The one exception is selling from a UAH
        // source, where the input text is shown exactly as typed.
        val firstAmount = if (fragment.viewModel.isBuying) {
            if (fragment.isUahSource) {
                fragment.screenBinding.amountInput.text
                    .toString()
                    .replace(" ", "")
                    .toDoubleOrZero()
                    .amountFormat(true, false, 2)
            } else {
                fragment.amountText
                    .replace(" ", "")
                    .toDoubleOrZero()
                    .amountFormat(true, false, 2)
            }
        } else {
            if (fragment.isUahSource) {
                fragment.screenBinding.amountInput.text
                    .toString()
            } else {
                fragment.amountText
                    .replace(" ", "")
                    .toDoubleOrZero()
                    .amountFormat(true, false, 2)
            }
        }

        // The line is joined as sign, amount, a space and currency: buying shows "+" with the
        // selected currency code; selling shows "-" with the input's currency label when the
        // source is UAH.
        val sign = if (fragment.viewModel.isBuying) "+" else "-"
        val currency = if (fragment.viewModel.isBuying) {
            fragment.viewModel.selectedCurrency?.currencyCode.toString()
        } else {
            if (fragment.isUahSource)
                fragment.screenBinding.currencyLabel.text.toString()
            else
                fragment.viewModel.selectedCurrency?.currencyCode.toString()
        }
        binding.tvAmount.text = "$sign$firstAmount $currency"

        // Both branches get the UAH amount the same way: from amountText when the source is UAH
        // and from the input otherwise, with a " ₴" suffix. They differ only in the string
        // resource, minus for buying and plus for selling. A null formattedRate passes a null rate
        // argument.
        binding.tvDescription.text = if (fragment.viewModel.isBuying) {
            val amountInUah = (if (fragment.isUahSource) {
                fragment.amountText
                    .replace(" ", "")
                    .toDoubleOrZero()
            } else {
                fragment.screenBinding.amountInput.text
                    .toString()
                    .replace(" ", "")
                    .toDoubleOrZero()
            })
                .amountFormat(true, false, 2)
                .withSuffix(" ₴")

            val amountInCurrency = fragment.formattedRate?.toDoubleOrZero()?.amountFormat(true, false, 2)

            fragment.getString(R.string.exchange_success_description_minus, amountInUah, amountInCurrency)
        } else {
            val amountInUah = (if (fragment.isUahSource) {
                fragment.amountText
                    .replace(" ", "")
                    .toDoubleOrZero()
            } else {
                fragment.screenBinding.amountInput.text
                    .toString()
                    .replace(" ", "")
                    .toDoubleOrZero()
            })
                .amountFormat(true, false, 2)
                .withSuffix(" ₴")

            val amountInCurrency = fragment.formattedRate?.toDoubleOrZero()?.amountFormat(true, false, 2)

            fragment.getString(R.string.exchange_success_description_plus, amountInUah, amountInCurrency)
        }

        // The info text is copied from the fragment's own screen binding, so both screens show the
        // same note.
        binding.tvInfo.text = fragment.screenBinding.infoText.text
        binding.btnDone.text = fragment.getString(R.string.exchange_success_button_text)
        binding.btnDone.setOnClickListener(ExchangeDoneClickListener(fragment))
    }
}
