/*
 * Styles and fills one of three success dialogs once their view is bound. caseIndex picks the
 * branch, and each branch casts the binding and the fragment to its own dialog types. It then
 * blurs the background, applies optional design values, sets texts and images, and wires the
 * buttons. A radius or colour is applied only when the design object, the field and the parsed
 * colour are all non-null; otherwise the layout's own value stays. Each radius drops any
 * fractional part, for example 12.7 becomes 12f, before it goes through scaleByDensity.
 */
package com.bank

import android.content.res.ColorStateList
import android.view.View
import androidx.viewbinding.ViewBinding
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changepin.ChangePinSuccessDialog
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.templates.TemplateParams
import com.bank.domain.model.templates.TemplateReceiverType
import com.rebbix.telviro.R

/**
 * Used as a (View, ViewBinding) callback. caseIndex 0 needs DialogChangePinSuccessBinding with
 * ChangePinSuccessDialog, 1 needs DialogP2pSuccessBinding with P2pSuccessDialog, and any other
 * value needs DialogSaveTemplateSuccessBinding2 with UtilityPayFragment. A mismatched pair throws
 * ClassCastException at the casts.
 */
class BindingInitializer(
    val caseIndex: Int,
    val fragment: BaseFragment2,
) : (View, ViewBinding) -> Unit {

    override fun invoke(view: View, viewBinding: ViewBinding) {
        when (caseIndex) {
            0 -> {
                with(viewBinding as DialogChangePinSuccessBinding) {
                    // The bare cast smart-casts fragment for the rest of the block, so getDesign,
                    // getCard and finishAndRefresh resolve on the dialog type.
                    fragment as ChangePinSuccessDialog
                    // requireActivity throws if the fragment is not attached to an activity.
                    blurView.applyBlur(fragment.requireActivity())

                    // --- Design ---
                    fragment.getDesign()?.let { design ->
                        design.buttonCornerRadius?.let { radius ->
                            btnDone.cornerRadius = fragment.resources
                                .scaleByDensity(radius.toInt().toFloat()).toInt()

                        }
                    }
                    // One dialog-window radius goes to both the outer container and the nested
                    // card view, so the two corners match.
                    fragment.getDesign()?.let { design ->
                        design.dialogWindowCornerRadius?.let { radius ->
                            mcvContainer.radius = fragment.resources
                                .scaleByDensity(radius.toInt().toFloat())
                            cardInfo.cardView.radius = fragment.resources
                                .scaleByDensity(radius.toInt().toFloat())
                        }
                    }

                    // parseColorOrNull receives null when there is no design, and the tint is only
                    // replaced when a non-null colour comes back.
                    BankUtils.parseColorOrNull(fragment.getDesign()?.buttonColor)
                        ?.let { btnDone.backgroundTintList = ColorStateList.valueOf(it) }
                    BankUtils.parseColorOrNull(fragment.getDesign()?.baseColor)
                        ?.let { ivLogo.imageTintList = ColorStateList.valueOf(it) }

                    // --- Data ---
                    tvTitle.text = fragment.getString(R.string.dialog_change_pin_success_title)

                    // With no card, the card block keeps whatever the layout shows.
                    fragment.getCard()?.let { card ->
                        cardInfo.tvTitle.text = card.displayedInfo.title
                        // The shown number is "*" followed by takeLastChars(4, maskedNumber).
                        cardInfo.tvMaskedNumber.text =
                            "*${takeLastChars(4, card.displayedInfo.maskedNumber)}"
                        cardInfo.ivCardLogo.loadImage(
                            card.displayedInfo.backgroundImageSmall,
                        )
                    }

                    // --- Clicks ---
                    btnDone.text = fragment.getString(R.string.exchange_success_button_text)
                    // Done hands control back through finishAndRefresh instead of only dismissing.
                    btnDone.onClick { fragment.finishAndRefresh() }
                }
            }

            // The P2P success dialog fetches its design through getScreenDesign each time, and
            // every lookup is null-checked separately.
            1 -> {
                with(viewBinding as DialogP2pSuccessBinding) {
                    fragment as P2pSuccessDialog
                    blurView.applyBlur(fragment.requireActivity())

                    // --- Design ---
                    fragment.getScreenDesign()?.let { design ->
                        design.cardInfoBlockCornerRadius?.let { radius ->
                            mcvCardInfo.radius = fragment.resources.scaleByDensity(radius.toInt().toFloat())
                        }
                    }
                    // The card-info radius is reused for the background info block, so both blocks
                    // share one corner size.
                    fragment.getScreenDesign()?.let { design ->
                        design.cardInfoBlockCornerRadius?.let { radius ->
                            mcvBackgroundInfo.radius =
                                fragment.resources.scaleByDensity(radius.toInt().toFloat())
                        }
                    }

                    // This radius comes from the nested screens.topUpPhoneEnterAmount settings,
                    // not from the top-level design fields.
                    fragment.getScreenDesign()?.screens?.topUpPhoneEnterAmount?.let { amount ->
                        amount.topUpPhoneSuccessCommentCornerRadius?.let { radius ->
                            mcvComment.radius = fragment.resources
                                .scaleByDensity(radius.toInt().toFloat())

                        }
                    }


                    BankUtils.parseColorOrNull(fragment.getScreenDesign()?.buttonStrokeColor)
                        ?.let { btnCreateTemplate.strokeColor = ColorStateList.valueOf(it) }

                    // One button colour serves two roles: it fills Done and colours the text of
                    // Create template.
                    BankUtils.parseColorOrNull(fragment.getScreenDesign()?.buttonColor)?.let { color ->
                        btnDone.backgroundTintList = ColorStateList.valueOf(color)
                        btnCreateTemplate.setTextColor(color)
                    }
                    // Both buttons get the same scaled radius, truncated to Int because
                    // cornerRadius takes whole pixels.
                    fragment.getScreenDesign()?.let { design ->
                        design.buttonCornerRadius?.let { radius ->
                            val targetRadius = fragment.resources
                                .scaleByDensity(radius.toInt().toFloat())
                            btnCreateTemplate.cornerRadius = targetRadius.toInt()
                            btnDone.cornerRadius = targetRadius.toInt()
                        }
                    }

                    BankUtils.parseColorOrNull(fragment.getScreenDesign()?.baseColor)?.let { color ->
                        ivLogoSuccess.imageTintList = ColorStateList.valueOf(color)
                    }
                    // Only the background info block is tinted here; the card-info block keeps its
                    // layout colour.
                    BankUtils.parseColorOrNull(fragment.getScreenDesign()?.backgroundInfoBlockColor)
                        ?.let { color -> mcvBackgroundInfo.backgroundTintList = ColorStateList.valueOf(color) }



                    // --- Data ---
                    tvTitle.text =
                        fragment.getString(R.string.top_up_by_other_card_success_title)
                    btnDone.text = fragment.getString(R.string.exchange_success_button_text)
                    btnCreateTemplate.text =
                        fragment.getString(R.string.p2p_success_create_template)
                    // The comment card is hidden unconditionally, whatever radius was set on it
                    // above.
                    mcvComment.hide()


                    // The item is read from arguments under "p2p_item" and may be null. A null
                    // item is not a Card, so the card-specific views keep their defaults, while
                    // the balance below is still set.
                    val p2pItem =
                        fragment.arguments?.getParcelable<P2pItem.Payment>("p2p_item")
                    val isCardPayment = p2pItem is P2pItem.Payment.Card
                    with(cardBinding) {
                        if (isCardPayment) {
                            ivProviderLogo.hide()
                            p2pItem as P2pItem.Payment.Card
                            ivCardBackground.loadImage(
                                p2pItem.backgroundImageSmall,
                            )
                            tvCardName.text = p2pItem.name
                            // The masked PAN is shortened to takeLastChars(5, maskedPan), one
                            // character more than in the change-PIN dialog.
                            tvMaskedPan.text = takeLastChars(5, p2pItem.maskedPan)
                        }
                        // The balance line shows fragment.pendingAlpha with the hryvnia sign and
                        // no prefix.
                        tvCardBalance.setAmountText(
                            fragment.pendingAlpha,
                            "\u20B4",
                            true,
                            prefix = null,
                        )
                    }

                    // The template button is shown when the entered data differs from the template
                    val template = fragment.paymentViewModel.value.template
                    // A stored template is compared with OtherCardTopup params rebuilt from the
                    // current view-model values through its equals. If cardOtherBank is null, the
                    // right side is null and the result is "changed". The casts of params to
                    // OtherCardTopup and of uiState to P2pProcessModel throw if they don't hold.
                    val isTemplateChanged = if (template != null) {
                        template.params as TemplateParams.OtherCardTopup != fragment.paymentViewModel.value.cardOtherBank?.let {
                            TemplateParams.OtherCardTopup(
                                amount = fragment.paymentViewModel.value.amount,
                                pan = it.pan,
                                receiverType = TemplateReceiverType.Card,
                                receiverValue = (fragment.paymentViewModel.value.uiState.value as P2pProcessModel).receiver,
                                expirationYear = takeLastChars(2, it.expirationYear),
                                expirationMonth = it.expirationMonth,
                            )
                        }
                    } else {
                        // Without a template, the payment always counts as changed, so Create
                        // template is offered.
                        true
                    }

                    // --- Visibility ---
                    if (isTemplateChanged) {
                        btnCreateTemplate.show()
                    } else {
                        // An unchanged template still shows the button when it is flagged as a
                        // repeat operation.
                        if (fragment.paymentViewModel.value.template?.isRepeatOperation == true) {
                            btnCreateTemplate.show()
                        } else {
                            btnCreateTemplate.hide()
                        }
                    }

                    // --- Clicks ---
                    btnDone.onClick { fragment.close() }
                    // Only Create template calls createTemplate; Done calls close.
                    btnCreateTemplate.onClick { fragment.createTemplate() }
                }

            }

            else -> {
                // Every caseIndex other than 0 and 1, negative values included, lands here.
                with(viewBinding as DialogSaveTemplateSuccessBinding2) {
                    blurView.applyBlur(fragment.requireActivity())
                    // Here the blur runs before the fragment cast, so a wrong fragment type throws
                    // only after the blur is applied.
                    fragment as UtilityPayFragment

                    // --- Design ---
                    fragment.design?.let { design ->
                        design.buttonCornerRadius?.let { radius ->
                            btnDone.cornerRadius = this.rootView.resources
                                .scaleByDensity(radius.toInt().toFloat()).toInt()

                        }
                    }
                    fragment.design?.let { design ->
                        design.dialogWindowCornerRadius?.let { radius ->
                            mcvContainer.radius = fragment.resources
                                .scaleByDensity(radius.toInt().toFloat())

                        }
                    }

                    // mcvInfo takes the card-info radius here and the info-block tint below.
                    fragment.design?.let { design ->
                        design.cardInfoBlockCornerRadius?.let { radius ->
                            mcvInfo.radius = fragment.resources
                                .scaleByDensity(radius.toInt().toFloat())
                        }
                    }

                    BankUtils.parseColorOrNull(fragment.design?.buttonColor)
                        ?.let { btnDone.backgroundTintList = ColorStateList.valueOf(it) }
                    BankUtils.parseColorOrNull(fragment.design?.baseColor)
                        ?.let { ivLogoSuccess.imageTintList = ColorStateList.valueOf(it) }
                    BankUtils.parseColorOrNull(fragment.design?.backgroundInfoBlockColor)
                        ?.let { mcvInfo.backgroundTintList = ColorStateList.valueOf(it) }

                    // --- Data ---
                    val logo = fragment.getArgs().utilityProvider.service.logo
                    // The provider logo is a base64 string decoded to bytes. It is loaded only
                    // when not blank or null; otherwise ivLogo keeps its layout image.
                    if (!logo.isBlankOrNull()) {
                        ivLogo.loadImageBytes(BankUtils.base64ToBytes(logo))
                    }
                    tvTitle.text = fragment.getString(R.string.dialog_save_template_success)
                    btnDone.text = fragment.getString(R.string.exchange_success_button_text)
                    // The template name shown is fragment.cardTitle. The Done button calls
                    // shareTemplate rather than closing.
                    tvTemplateName.text = fragment.cardTitle

                    // --- Clicks ---
                    btnDone.onClick { fragment.shareTemplate() }
                }
            }
        }
    }
}
