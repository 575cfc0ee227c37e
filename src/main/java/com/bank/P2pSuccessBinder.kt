/*
 * Fills a P2P success dialog from a SelectSenderFragment. Blur, icon tint, button colors and
 * corner radii come from the fragment's optional design. Titles and button labels are then set,
 * and the payment target is drawn according to its kind or to compact mode. Balance and comment
 * are filled next. Last, it decides whether to offer template creation and attaches the two button
 * handlers.
 */
package com.bank

import android.content.res.ColorStateList
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.ContinueClickListener
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.PaymentClickListener
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.templates.Template
import com.rebbix.telviro.R

/**
 * Implements a (View, ViewBinding) function type, so it can be handed wherever such a callback is
 * taken.
 */
class P2pSuccessBinder(
    private val fragment: SelectSenderFragment
) : (View, ViewBinding) -> Unit {

    override fun invoke(view: View, binding: ViewBinding) {
        // Unchecked cast: any other binding type throws ClassCastException here.
        val binding = binding as DialogP2pSuccessBinding
        val activity = fragment.requireActivity()
        val design = fragment.design

        binding.blurView.applyBlur(activity)
        // Each design value is optional: a null design, or a null from toColorOrNull, leaves the
        // layout's own styling.
        val baseColor = design?.baseColor.toColorOrNull()
        if (baseColor != null) {
            binding.icon.setImageTintList(ColorStateList.valueOf(baseColor))
        }
        val buttonColor = design?.buttonColor.toColorOrNull()
        if (buttonColor != null) {
            setTint(buttonColor, binding.btnDone)
        }
        // Both buttons get the same scaled radius, truncated to Int because cornerRadius takes
        // whole pixels.
        design?.buttonCornerRadius?.let { buttonCornerRadius ->
            val radius = buttonCornerRadius.toFloat()
            binding.btnDone.cornerRadius = fragment.resources.scaleByDensity(radius).toInt()
            binding.btnCreateTemplate.cornerRadius = fragment.resources.scaleByDensity(radius).toInt()
        }
        // Create-template gets the button color on its text and stroke, while done gets it through
        // setTint.
        if (buttonColor != null) {
            with(binding.btnCreateTemplate) {
                setTextColor(buttonColor)
                strokeColor = ColorStateList.valueOf(buttonColor)
            }
        }
        design?.dialogWindowCornerRadius?.let { dialogWindowCornerRadius ->
            binding.cardView.radius = fragment.resources.scaleByDensity(dialogWindowCornerRadius.toFloat())
        }
        design?.cardInfoBlockCornerRadius?.let { cardInfoBlockCornerRadius ->
            binding.cardInfoBlock.radius = fragment.resources.scaleByDensity(cardInfoBlockCornerRadius.toFloat())
        }
        val backgroundInfoBlockColor = design?.backgroundInfoBlockColor.toColorOrNull()
        if (backgroundInfoBlockColor != null) {
            binding.cardInfoBlock.backgroundTintList = ColorStateList.valueOf(backgroundInfoBlockColor)
        }
        binding.title.text = fragment.getString(R.string.p2p_success_title)
        binding.btnDone.text = fragment.getString(R.string.exchange_success_button_text)
        binding.btnCreateTemplate.text = fragment.getString(R.string.p2p_success_create_template)
        // The payment block is filled only when the fragment has a payment; with none, card info
        // and comment keep their layout defaults.
        fragment.payment?.let {
            with(binding.cardInfo) {
                // Compact mode ignores the payment kind. It hides the description, forces a square
                // icon with a fixed drawable, and shows a name only for Account payments.
                if (fragment.isCompact) {
                    llDescription.hide()

                    val iconLayoutParams = (ivCardBackground.layoutParams as ConstraintLayout.LayoutParams)
                    // H,1:1 makes the height follow the width, so the icon is square.
                    iconLayoutParams.dimensionRatio = "H,1:1"
                    ivCardBackground.layoutParams = iconLayoutParams

                    ivCardBackground.setImageResource(R.drawable.ic_p2p_iban_success)

                    tvName.text = if (it is P2pItem.Payment.Account) it.receiverName else ""
                } else when (it) {
                    is P2pItem.Payment.Card -> {
                        ivProviderLogo.hide()

                        ivCardBackground.load(it.backgroundImageSmall)

                        tvName.text = binding.root.context.getString(R.string.card_info_block_item_for, it.name)
                        cardNumberText.text = lastChars(5, it.maskedPan)
                    }
                    is P2pItem.Payment.Account -> {
                        ivProviderLogo.hide()
                        clLogoBlock.hide()
                        // With the logo block hidden, the info block's left inset becomes 0 and
                        // its top becomes the text_margin_top dimension in pixels.
                        llInfoBlock.setInsets(left = 0, top = fragment.resources.getDimension(R.dimen.text_margin_top).toInt())

                        tvName.text = binding.root.context.getString(R.string.card_info_block_item_for, it.name)
                        cardNumberText.text = it.maskedIban
                    }
                    is P2pItem.Payment.CardNumber -> {
                        val iconLayoutParams = (ivCardBackground.layoutParams as ConstraintLayout.LayoutParams)
                        iconLayoutParams.dimensionRatio = "H,1:1"
                        ivCardBackground.layoutParams = iconLayoutParams

                        tvName.text = it.bankName
                        ivCardBackground.load(it.bankLogo)

                        ivProviderLogo.show()
                        ivProviderLogo.setImageResource(
                            if (it.cardNumber.hasPrefix("4", false)) {
                                R.drawable.ic_visa_blue
                            } else {
                                R.drawable.ic_mastercard
                            }
                        )
                        cardNumberText.text = "* ${lastChars(4, it.cardNumber)}"
                    }
                    is P2pItem.Payment.Phone -> {
                        ivProviderLogo.hide()

                        ivCardBackground.setImageResource(if (fragment.isOtherBank) R.drawable.ic_bank_card_other else R.drawable.ic_bank_card_green)
                        // Falls back to the phone number when the full name is empty.
                        tvName.text = it.fullName.ifEmpty { it.phone }
                        cardNumberText.text = fragment.phoneMask
                    }
                }
                tvCardBalance.apply {
                    // A blurred balance shows a placeholder string in place of the amount.
                    if (fragment.isBalanceBlurred) {
                        text = binding.root.context.getString(R.string.blur_balance)
                    } else {
                        setAmountText(fragment.balance, fragment.currency, true)
                    }
                }
            }
            // An empty comment hides the whole comment card.
            if (fragment.comment.isNotEmpty()) {
                binding.comment.text = fragment.comment
            } else {
                binding.mcvComment.hide()
            }
        }

        val viewModel = fragment.viewModel
        // Create-template is hidden only when the stored template params are non-null and equal
        // freshly built ones, and the TEMPLATE argument is missing or not a repeat operation;
        // otherwise it is shown.
        if (viewModel.templateParams != null && viewModel.templateParams == viewModel.buildTemplateParams()) {
            val template = fragment.arguments?.getParcelable<Template>("TEMPLATE")
            if (template != null && template.isRepeatOperation()) {
                binding.btnCreateTemplate.show()
            } else {
                binding.btnCreateTemplate.hide()
            }
        } else {
            binding.btnCreateTemplate.show()
        }

        binding.btnDone.setOnClickListener(PaymentClickListener(fragment))
        binding.btnCreateTemplate.setOnClickListener(ContinueClickListener(fragment))
    }
}
