/*
 * Fills in the success screen shown after a charity unsubscribe. It blurs the background, applies
 * the fragment's optional screen design (corner radii, button and icon colours), sets the success
 * title and wires the done button. Each design value is skipped when it is null or does not parse,
 * so the layout keeps its own style for that property.
 */
package com.bank

import android.content.res.ColorStateList
import android.view.View
import androidx.viewbinding.ViewBinding
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.cashback.charity.details.CharityDetailsFragment
import com.rebbix.telviro.R

internal class CharityDetailsBinder2(private val fragment: CharityDetailsFragment) :
    Function2<View, ViewBinding, Unit> {
    override fun invoke(v: View, b: ViewBinding) {
        val binding = b as CharityDetailsBinding
        binding.blurView.applyBlur(fragment.requireActivity())
        // Radii are converted to Int and then scaled by screen density before they are applied.
        fragment.screenDesign?.buttonCornerRadius?.toInt()?.let {
            binding.btnDone.cornerRadius = fragment.resources.scaleByDensity(it).toInt()
        }
        fragment.screenDesign?.dialogWindowCornerRadius?.toInt()?.let {
            binding.cardView.radius = fragment.resources.scaleByDensity(it)
        }
        BankUtils
            .parseColorOrNull(fragment.screenDesign?.buttonColor)
            ?.let { binding.btnDone.applyTint(it) }
        val baseColor = BankUtils.parseColorOrNull(fragment.screenDesign?.baseColor)
        baseColor?.let { binding.icon.setImageTintList(ColorStateList.valueOf(it)) }
        binding.titleText.text = fragment.getString(R.string.charity_success_unsubscribed)
        // The done action goes through CharityDoneClickListener, which keeps the fragment it acts
        // on.
        binding.btnDone.setOnClickListener(CharityDoneClickListener(fragment))
    }
}
