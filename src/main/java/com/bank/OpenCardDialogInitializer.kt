/*
 * Fills in the open-card dialog once its view and binding exist. It blurs the background, applies
 * corner radii and colours from the fragment's optional screen design, sets the texts and attaches
 * the listeners to both buttons. The four local helpers run in a fixed order at the end. A design
 * value that is missing or does not parse is skipped, and the layout's own styling stays in place.
 */
package com.bank

import android.content.res.ColorStateList
import android.view.View
import androidx.viewbinding.ViewBinding
import com.rebbix.telviro.R

/**
 * Настраивает диалог открытия карты: размытие, оформление, тексты и обработчики кнопок.
 */
class OpenCardDialogInitializer(
    private val fragment: SelectExchangeCurrencyFragment,
    private val currency: String
) : (View, ViewBinding) -> Unit {

    override fun invoke(view: View, binding: ViewBinding) {
        // The cast throws if the binding is not an OpenCardDialogBinding, so this initializer only
        // suits that layout.
        val dialogBinding = binding as OpenCardDialogBinding

        ViewUtils.setupBlur(dialogBinding.blurView, fragment.requireActivity())

        fun applyWindowDesign() {
            fragment.screenDesign?.buttonCornerRadius?.let {
                // The value is truncated to an integer before density scaling, and the scaled
                // result is truncated again because the button radius is a whole number.
                dialogBinding.btnOpenCard.cornerRadius = fragment.resources.scaleByDensity(it.toInt().toFloat()).toInt()
                dialogBinding.btnButtonChangeCurrency.cornerRadius = fragment.resources.scaleByDensity(it.toInt().toFloat()).toInt()
            }

            fragment.screenDesign?.dialogWindowCornerRadius?.let {
                // Unlike the button radii, the card radius keeps the fractional scaled value.
                dialogBinding.mcvContainer.radius = fragment.resources.scaleByDensity(it.toInt().toFloat())
            }
        }

        fun applyButtonDesign() {
            val buttonColor = BankUtils.parseColorOrNull(fragment.screenDesign?.buttonColor)
            buttonColor?.let {
                dialogBinding.btnOpenCard.applyTint(it)
            }

            val buttonStrokeColor = fragment.screenDesign?.buttonStrokeColor
            val resultStrokeColor = BankUtils.parseColorOrNull(buttonStrokeColor)
            resultStrokeColor?.let {
                dialogBinding.btnButtonChangeCurrency.strokeColor = ColorStateList.valueOf(it)
            }

            // baseColor tints both the change-currency button text and the logo image.
            val textColor = BankUtils.parseColorOrNull(fragment.screenDesign?.baseColor)
            textColor?.let {
                dialogBinding.btnButtonChangeCurrency.setTextColor(it)
                dialogBinding.ivLogo.imageTintList = ColorStateList.valueOf(it)
            }
        }

        fun initialStrings() {
            // UAH picks a separate title resource; both titles take the fragment's rateText as
            // their format argument.
            dialogBinding.tvTitle.text = if (currency == "UAH") {
                fragment.getString(R.string.open_card_dialog_title_uah, fragment.rateText)
            } else {
                fragment.getString(R.string.open_card_dialog_title, fragment.rateText)
            }

            dialogBinding.tvDescription.text = fragment.getString(R.string.open_card_dialog_description)

            dialogBinding.btnOpenCard.text = fragment.getString(R.string.open_card_dialog_button_open_card)

            dialogBinding.btnButtonChangeCurrency.text = fragment.getString(R.string.open_card_dialog_button_close)
        }

        fun applyButtonListeners() {
            dialogBinding.btnButtonChangeCurrency.setOnClickListener(com.bank.BackClickListener(fragment))
            dialogBinding.btnOpenCard.setOnClickListener(SelectExchangeCurrencyFragment.OpenNewAccountClickListener(fragment))
        }

        applyWindowDesign()
        applyButtonDesign()
        initialStrings()
        applyButtonListeners()
    }
}
