/*
 * Binds the change-limits success dialog for a ChangeCardLimitsFragment. It blurs the background
 * and applies the fragment's optional design colours and corner radii. It then fills in the
 * limit's logo, name and amounts, and gives the done button a listener that reports back to the
 * fragment. When design or limit is null, that part is skipped and the layout's own styling and
 * text stay in place.
 */
package com.bank

import android.content.res.ColorStateList
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changelimits.ChangeCardLimitsFragment
import com.rebbix.telviro.R

class ChangeLimitsSuccessBinder(
    val owner: Any?,
    val kind: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kind 0 binds the change-limits success dialog; no other kind is built.
        when (kind) {
            0 -> {
                // Both casts throw ClassCastException if the caller passes another binding or
                // owner type; p1 is not read.
                val binding = p2 as ChangeLimitsSuccessBinding

                val blurBackground = binding.blurView
                val fragment = owner as ChangeCardLimitsFragment
                ViewUtils.setupBlur(blurBackground, fragment.requireActivity(), 0.0f, 6)
                val design = fragment.design

                val btnConfirm = binding.btnDone

                if (design != null) {
                    // The button keeps its layout tint when the design's button colour cannot be
                    // parsed.
                    val colorInt = GraphicsUtils.parseButtonColor(design, BankUtils)
                    if (colorInt != null) {
                        btnConfirm.applyTint(colorInt)
                    }
                    // The tint is only applied when baseColor parses to a colour.
                    CurrencyFormatter.parseColorOrNull(design.baseColor)?.let {
                        binding.ivTint.imageTintList = ColorStateList.valueOf(it)
                    }
                    // Radii are scaled by screen density and then truncated to whole pixels for
                    // the button. The two cards below take the scaled value without truncation.
                    design.buttonCornerRadius?.let { radius ->
                        btnConfirm.cornerRadius = fragment.resources.scaleByDensity(radius).toInt()
                    }
                    design.dialogWindowCornerRadius?.let {
                        val scaled = fragment.resources.scaleByDensity(it)
                        binding.dialogCard.apply { radius = scaled }
                    }
                    design.cardInfoBlockCornerRadius?.let {
                        val scaled = fragment.resources.scaleByDensity(it)
                        binding.cardInfoBlock.apply { radius = scaled }
                    }
                }

                val limitsCard = fragment.limit
                if (limitsCard != null) {
                    binding.ivLimitLogo.loadImage(limitsCard.image)
                    binding.tvCardName.text = limitsCard.typeName

                    // Produces the formatted maximum limit, a space, and the currency symbol for
                    // the limit's ISO code.
                    val limitValueText = StringBuilder().apply {
                        append(AmountFormatter.formatAmount(fragment.maxLimitValue))
                        append(" ")
                        append(CurrencyFormatter.getCurrencySymbol(limitsCard.currencyISO))
                    }.toString()
                    binding.tvLimitValue.text = limitValueText

                    // Formats selectedPosition rather than maxLimitValue and appends a fixed
                    // suffix.
                    val maxLimitText = AmountFormatter.formatAmount(fragment.selectedPosition) + " \u0442\u0440."
                    binding.tvLimitBottom.text = maxLimitText
                }

                binding.tvTitle.text = fragment.getString(R.string.change_limit_success_title)
                btnConfirm.text = fragment.getString(R.string.exchange_success_button_text)
                btnConfirm.setOnClickListener(ChangeLimitsOkListener(fragment))
                // The function's return value carries nothing; the binding is changed in place.
                return Unit
            }

            else -> throw IllegalArgumentException("No binder for kind $kind")
        }
    }
}
