package com.bank

import android.content.res.ColorStateList
import android.view.View
import androidx.viewbinding.ViewBinding
import com.bank.domain.model.topupphone.PaymentItem
import com.bank.domain.model.templates.TemplateParams
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateFragment
import com.rebbix.telviro.R

/**
 * Binds one of three success or confirmation dialogs; kind selects which binding and which owner
 * fragment are expected, and a mismatched pair fails with a ClassCastException.
 */
class DialogBinder(
    val owner: BaseFragment2,
    val kind: Int,
) : Function2<View, ViewBinding, Unit> {
    override fun invoke(view: View, binding: ViewBinding) {
        // Any kind other than 0 or 1 falls through to the mobile top-up dialog rather than being
        // rejected.
        when (kind) {
            0 -> {
                val dialogBinding = binding as ErrorDialogBinding
                val fragment = owner as EditTemplateFragment
                dialogBinding.blurView.applyBlur(fragment.requireActivity())
                dialogBinding.ivIcon.setImageResource(R.drawable.ic_success_circle)
                dialogBinding.tvTitle.text = fragment.getString(R.string.tempalte_apply_changes_info)
                dialogBinding.tvDescription.hide()
                val btnClose = dialogBinding.btnClose
                btnClose.text = fragment.getString(R.string.error_dialog_screen_button_text)
                btnClose.setOnClickListener(CloseClickListener(fragment))
            }
            1 -> {
                val dialogBinding = binding as DepositReplenishSuccessDialogBinding
                val fragment = owner as DepositReplenishFragment
                dialogBinding.blurView.applyBlur(fragment.requireActivity())
                val btnDone = dialogBinding.btnDone
                // Each design override is optional; when the design or the field is null the
                // layout's own value stays in place.
                fragment.getDesign()?.buttonCornerRadius?.let { radius ->
                    btnDone.cornerRadius = fragment.resources.dpToPx(radius.toInt()).toInt()
                }
                // Colours the parser cannot read yield null and leave the button untinted.
                BankUtils.parseColorOrNull(fragment.getDesign()?.buttonColor)?.let { color ->
                    btnDone.applyTint(color)
                }
                BankUtils.parseColorOrNull(fragment.getDesign()?.baseColor)?.let { color ->
                    dialogBinding.ivLogoBackground.imageTintList = ColorStateList.valueOf(color.toInt())
                }
                val ivLogo = dialogBinding.ivLogo
                // Without a configured icon the bundled deposit-list drawable is used, so the logo
                // is never left empty.
                val mainIcon = fragment.getDesign()?.screens?.openedDepositReplenish?.openedDepositsMainIcon
                if (mainIcon != null) {
                    ivLogo.loadImage(mainIcon)
                } else {
                    ivLogo.setImageResource(R.drawable.ic_open_deposit_list)
                }
                fragment.getDesign()?.dialogWindowCornerRadius?.let { radius ->
                    dialogBinding.cardDialog.radius = fragment.resources.dpToPx(radius.toInt())
                }
                fragment.getDesign()?.cardInfoBlockCornerRadius?.let { radius ->
                    dialogBinding.cardInfo.radius = fragment.resources.dpToPx(radius.toInt())
                }
                dialogBinding.tvTitle.text = fragment.getString(R.string.deposits_replenish_success)
                dialogBinding.tvDescription.text = fragment.depositName
                // The amount gets an explicit plus sign, and the currency goes after the formatted
                // number, e.g. "+100.00 UAH".
                dialogBinding.tvAmount.text =
                    "+${formatAmount(toAmount(fragment.amount), fragment.currencyCode)} ${fragment.currency}"
                btnDone.text = fragment.getString(R.string.exchange_success_button_text)
                btnDone.setOnClickListener(DepositReplenishDoneClickListener(fragment))
            }
            else -> {
                val dialogBinding = binding as MobileTemplateSuccessDialogBinding
                val fragment = owner as MobileTopUpFragment
                dialogBinding.blurView.applyBlur(fragment.requireActivity())
                val btnDone = dialogBinding.btnDone
                fragment.getDesign()?.buttonCornerRadius?.let { radius ->
                    btnDone.cornerRadius = dialogBinding.root.resources.dpToPx(radius.toInt()).toInt()
                }
                fragment.getDesign()?.dialogWindowCornerRadius?.let { radius ->
                    dialogBinding.cardDialog.radius = fragment.resources.dpToPx(radius.toInt())
                }
                val cardInfo = dialogBinding.cardInfo
                fragment.getDesign()?.cardInfoBlockCornerRadius?.let { radius ->
                    cardInfo.radius = fragment.resources.dpToPx(radius.toInt())
                }
                BankUtils.parseColorOrNull(fragment.getDesign()?.buttonColor)?.let { color ->
                    btnDone.applyTint(color)
                }
                BankUtils.parseColorOrNull(fragment.getDesign()?.baseColor)?.let { color ->
                    dialogBinding.ivLogoBackground.imageTintList = ColorStateList.valueOf(color.toInt())
                }
                BankUtils.parseColorOrNull(fragment.getDesign()?.backgroundInfoBlockColor)?.let { color ->
                    cardInfo.backgroundTintList = ColorStateList.valueOf(color.toInt())
                }
                // The selected value must be a contact or null; any other PaymentItem kind fails
                // the cast.
                val contact = fragment.selectedContact.value as PaymentItem.PaymentContact?
                val tvInitials = dialogBinding.tvInitials
                val ivLogo = dialogBinding.ivLogo
                if (contact != null) {
                    // A contact with an avatar shows the image; otherwise the initials are drawn
                    // from the name.
                    if (!contact.avatar.isNullOrEmpty()) {
                        ivLogo.show()
                        tvInitials.hide()
                        ivLogo.loadImage(contact.avatar, true)
                    } else {
                        ivLogo.hide()
                        tvInitials.show()
                        tvInitials.setInitialsAvatar(contact.name)
                    }
                }
                // The steps below run in order and each later one overrides the earlier logo
                // choice: contact first, then template, then phone number.
                val template = fragment.getTemplate()
                if (template != null) {
                    // Only mobile top-up templates are expected here
                    template.params as TemplateParams.MobileRefillParams
                    tvInitials.hide()
                    ivLogo.show()
                    // The template's own picture is preferred, and pictureUrl is used only when
                    // the picture is empty.
                    if (template.picture.length > 0) {
                        ivLogo.loadImage(template.picture, true)
                    } else {
                        ivLogo.loadImage(template.pictureUrl, true)
                    }
                }
                // Any entered phone number replaces the avatar or template image with the generic
                // mobile icon.
                if (fragment.getPhoneNumber().length > 0) {
                    tvInitials.hide()
                    ivLogo.show()
                    ivLogo.setImageResource(R.drawable.ic_mobile_pay_new_design)
                }
                dialogBinding.tvTitle.text = fragment.getString(R.string.dialog_save_template_success)
                btnDone.text = fragment.getString(R.string.exchange_success_button_text)
                dialogBinding.tvDescription.text = fragment.successDescription
                btnDone.setOnClickListener(MobileTopUpDoneClickListener(fragment))
            }
        }
    }
}
