/*
 * Styles and fills in one of two dialog layouts, chosen by mode. Mode 0 builds an exit
 * confirmation dialog for SettingsNewDesignFragment, and any other mode builds a template-saved
 * dialog for CardSelectionScreen. Each branch casts both the owner and the binding to its own
 * types, so a mismatched pair throws ClassCastException. Every styling step reads the owner's
 * design and is skipped when the design, the field, or the parsed colour is null. Texts and click
 * listeners are always applied.
 */
package com.bank

import android.content.res.ColorStateList
import android.view.View
import androidx.viewbinding.ViewBinding
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.settings.SettingsNewDesignFragment
import com.rebbix.telviro.R

class DialogBindingAction(
    val owner: BaseFragment2,
    val mode: Int
) : Function2<View, ViewBinding, Unit> {
    override fun invoke(v: View, binding: ViewBinding) {
        when (mode) {
            0 -> {
                val pinBinding = binding as ChangePinBinding
                val blurView = pinBinding.blurView
                val fragment = owner as SettingsNewDesignFragment
                ViewUtils.applyBlur(blurView, fragment.requireActivity())

                val design = fragment.design
                // The radius goes through toInt() before toFloat(), so only a whole number reaches
                // MiscUtils.scaleByDensity.
                design?.dialogWindowCornerRadius?.toInt()?.let {
                    pinBinding.dialogCard.radius = MiscUtils.scaleByDensity(fragment.resources, it.toFloat())
                }

                val confirmButton = pinBinding.btnConfirm
                val cancelButton = pinBinding.btnCancel
                // Both buttons take the same scaled radius, so the two button shapes stay matched.
                design?.let {
                    it.buttonCornerRadius?.toInt()?.let { radius ->
                        confirmButton.cornerRadius = MiscUtils
                            .scaleByDensity(fragment.resources, radius.toFloat())
                            .toInt()
                        cancelButton.cornerRadius = MiscUtils
                            .scaleByDensity(fragment.resources, radius.toFloat())
                            .toInt()
                    }
                }

                // The single button colour fills the confirm button and colours the cancel
                // button's text, giving one filled button and one outlined button.
                BankUtils.parseColorOrNull(design?.buttonColor)?.let { color ->
                    confirmButton.backgroundTintList = ColorStateList.valueOf(color)
                    cancelButton.setTextColor(color)
                }

                BankUtils.parseColorOrNull(design?.buttonStrokeColor)?.let { strokeColor ->
                    cancelButton.strokeColor = ColorStateList.valueOf(strokeColor)
                }

                pinBinding.ivIcon.setImageResource(R.drawable.ic_logo_exit_new_design)
                pinBinding.tvTitle.text = fragment.getString(R.string.confirm_exit_title)

                val description = pinBinding.tvDescription
                // The exit dialog shows only the icon, the title and the two buttons, so the
                // description view is hidden.
                ViewUtils.hide(description)

                cancelButton.text = fragment.getString(R.string.confirm_exit_button_no)
                confirmButton.text = fragment.getString(R.string.settings_screen_button_text_exit)

                // Confirm and cancel get separate listeners built on the same fragment.
                confirmButton.setOnClickListener(SettingsBackClickListener1(fragment))
                cancelButton.setOnClickListener(SettingsBackClickListener2(fragment))
            }
            else -> {
                // In this branch the owner must be a CardSelectionScreen, and any mode other than
                // 0 leads here.
                val dialogBinding = binding as DialogBinding2
                val blurView = dialogBinding.blurView
                val screen = owner as CardSelectionScreen
                ViewUtils.applyBlur(blurView, screen.requireActivity())

                val design = screen.design
                val doneButton = dialogBinding.btnDone
                // The radius is scaled with the binding root's resources, while the card radii
                // below use the screen's resources.
                design?.buttonCornerRadius?.toInt()?.let {
                    doneButton.cornerRadius =
                        MiscUtils.scaleByDensity(dialogBinding.root.resources, it.toFloat()).toInt()
                }

                design?.dialogWindowCornerRadius?.toInt()?.let {
                    dialogBinding.dialogCard.radius = MiscUtils.scaleByDensity(screen.resources, it.toFloat())
                }

                design?.cardInfoBlockCornerRadius?.toInt()?.let {
                    dialogBinding.cardInfoBlock.radius = MiscUtils.scaleByDensity(screen.resources, it.toFloat())
                }

                BankUtils.parseColorOrNull(design?.buttonColor)?.let {
                    doneButton.applyTint(it)
                }

                BankUtils.parseColorOrNull(design?.baseColor)?.let { color ->
                    dialogBinding.ivIcon.imageTintList = ColorStateList.valueOf(color)
                }

                BankUtils.parseColorOrNull(design?.backgroundInfoBlockColor)?.let { backgroundTint ->
                    dialogBinding.cardInfoBlock.backgroundTintList = ColorStateList.valueOf(backgroundTint)
                }

                // A missing or blank logo leaves ivLogo unchanged. Otherwise
                // BankUtils.base64ToBytes converts the string and ImageLoader loads the bytes.
                val logoPath =
                    screen.fieldSetItem?.utilityProvider?.service?.logo
                if (!logoPath.isNullOrBlank()) {
                    ImageLoader.load(dialogBinding.ivLogo, BankUtils.base64ToBytes(logoPath))
                }

                dialogBinding.tvTitle.text = screen.getString(R.string.dialog_save_template_success)

                doneButton.text = screen.getString(R.string.exchange_success_button_text)
                // The saved template's name is shown as entered on the screen.
                dialogBinding.tvTemplateName.text = screen.templateName

                doneButton.setOnClickListener(FinishClickListener6(screen))
            }
        }
    }
}
