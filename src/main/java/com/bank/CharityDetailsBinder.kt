/*
 * Acts as a two-argument callback whose job is chosen by mode. With mode 0 the target is a
 * CharityDetailsFragment and the second argument is its binding: the binding is styled from the
 * fragment's screenDesign and filled from its details, and the first argument is never read. With
 * any other mode the target is a function of Float, called with the first argument.
 */
package com.bank

import android.content.res.ColorStateList
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.cashback.charity.details.CharityDetailsFragment

class CharityDetailsBinder(
    private val target: Any,
    private val mode: Int
) : (Any, Any) -> Unit {
    override fun invoke(p1: Any, p2: Any) {
        when (mode) {
            0 -> {
                val binding = p2 as CharityDetailsBinding
                val fragment = target as CharityDetailsFragment
                ViewUtils.setupBlur(binding.blurView, fragment.requireActivity(), 0.0f, 6)

                // Each design value is applied only when present, so a null screenDesign or field
                // leaves the view as laid out; radii are truncated to Int before density scaling,
                // so 12.7 is scaled as 12.
                fragment.screenDesign?.buttonCornerRadius?.toInt()?.let {
                    binding.btnDone.cornerRadius = MiscUtils.scaleByDensity(fragment.resources, it).toInt()
                }

                fragment.screenDesign?.dialogWindowCornerRadius?.toInt()?.let {
                    binding.cardDialog.setRadius(
                        MiscUtils.scaleByDensity(
                            fragment.resources,
                            it
                        )
                    )
                }
                fragment.screenDesign?.cardInfoBlockCornerRadius?.toInt()?.let {
                    binding.cardInfoBlock.setRadius(
                        MiscUtils.scaleByDensity(
                            fragment.resources,
                            it
                        )
                    )
                }

                // A color string that yields null from parseColorOrNull skips that tint.
                CurrencyFormatter
                    .parseColorOrNull(fragment.screenDesign?.buttonColor)?.let { color ->
                        binding.btnDone.applyTint(color)
                    }
                CurrencyFormatter
                    .parseColorOrNull(fragment.screenDesign?.baseColor)?.let {
                        binding.ivIcon.imageTintList = ColorStateList.valueOf(it)
                    }

                CurrencyFormatter.parseColorOrNull(fragment.screenDesign?.backgroundInfoBlockColor)?.let { color ->
                    binding.cardInfoBlock.backgroundTintList = ColorStateList.valueOf(color)
                }

                binding.btnDone.setOnClickListener(
                    CharityDoneClickListener(fragment)
                )
                // With null details the name text is set to null and a null logo is passed to the
                // loader.
                binding.tvName.text = fragment.details?.name
                ImageLoader.load(binding.ivLogo, fragment.details?.logo, false, false, null, 62)
            }
            else -> {
                // p1 must be a Float in this mode, otherwise the cast throws ClassCastException.
                val p1Float = p1 as Float

                (target as (Float) -> Unit)(p1Float)
            }
        }

    }
}
