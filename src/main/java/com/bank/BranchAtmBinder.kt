/*
 * Styles and fills a success dialog layout for the map fragment. It blurs the background, applies
 * the fragment's design corner radii and colors, and sets fixed title, description and button
 * texts. It then shows the card's logo image and name. Each design value is applied only when both
 * the design and that value are non-null, so absent ones keep the layout's own values.
 */
package com.bank

import android.content.res.ColorStateList
import android.view.View
import androidx.viewbinding.ViewBinding
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.MapFragment
import com.rebbix.telviro.R

class BranchAtmBinder(
    private val fragment: MapFragment,
) : (View, ViewBinding) -> Unit {


    override fun invoke(v: View, binding: ViewBinding) {
        binding as BranchBinding
        ViewUtils.applyBlur(binding.blurView, fragment.requireActivity())

        val btnDone = binding.btnDone


        // The button radius is an Int, so the density-scaled value is truncated, while the card
        // radii below take the scaled Float as is.
        fragment.design?.buttonCornerRadius?.toInt()?.let { radius ->
            val dp = MiscUtils.scaleByDensity(fragment.resources, radius).toInt()
            btnDone.cornerRadius = dp
        }

        fragment.design?.dialogWindowCornerRadius?.toInt()?.let { radius ->
            val dp = MiscUtils.scaleByDensity(fragment.resources, radius)
            binding.dialogCard.radius = dp
        }

        fragment.design?.cardInfoBlockCornerRadius?.toInt()?.let { radius ->
            val dp = MiscUtils.scaleByDensity(fragment.resources, radius)
            binding.cardInfoCard.radius = dp
        }

        // The tint is applied only when a color comes back from parsing.
        val btnColor = BankUtils.parseColorOrNull(fragment.design?.buttonColor)
        if (btnColor != null) {
            ButtonTintUtils.applyTint(btnColor, btnDone)
        }

        val baseColor = BankUtils.parseColorOrNull(fragment.design?.baseColor)
        val iconLogo = binding.ivLogo
        if (baseColor != null) {
            iconLogo.imageTintList = ColorStateList.valueOf(baseColor)
        }

        btnDone.setOnClickListener(AtmsFinishListener(fragment))

        binding.titleText.text = fragment.getString(R.string.order_card_success_title)
        binding.descriptionText.text = fragment.getString(R.string.order_card_success_description)
        btnDone.setText(fragment.getString(R.string.exchange_success_button_text))

        // Texts and the click listener are already set here, so with no card the dialog still
        // works and only the logo image and name stay unfilled.
        val card = (fragment.branchesViewModel.value as CardActivationViewModel).card ?: return
        ImageLoader.loadImage(iconLogo, card.displayedInfo.backgroundImageSmall)
        // A non-empty custom name wins, and an empty custom name falls back to the card title.
        val cardName = if (card.displayedInfo.customName.isEmpty()) {
            card.displayedInfo.title
        } else {
            card.displayedInfo.customName
        }
        binding.cardNameText.text = cardName
    }
}
