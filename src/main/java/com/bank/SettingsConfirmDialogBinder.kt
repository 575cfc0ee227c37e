/*
 * Styles and wires a settings confirmation dialog when it is bound: it blurs the background,
 * applies the fragment's optional design radii and colours, sets the title and attaches both
 * button listeners. A design value that is null is skipped, as is a colour that parseColorOrNull
 * turns into null, so the layout default stays.
 */
package com.bank

import android.content.res.ColorStateList
import android.view.View
import androidx.viewbinding.ViewBinding
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.settings.SettingsNewDesignFragment
import com.rebbix.telviro.R

class SettingsConfirmDialogBinder(
    private val fragment: SettingsNewDesignFragment,
    private val confirmAction: SettingsConfirmAction
) : (View, ViewBinding) -> Unit {

    override fun invoke(view: View, binding: ViewBinding) {
        val dialogBinding = binding as SettingsConfirmDialogBinding

        ViewUtils.applyBlur(dialogBinding.blurView, fragment.requireActivity())

        fragment.design?.dialogWindowCornerRadius?.let { radius ->
            dialogBinding.cardView.radius = fragment.resources.scaleByDensity(radius.toFloat())
        }

        val btnConfirm = dialogBinding.btnConfirm
        val btnDecline = dialogBinding.btnDecline

        // Radii are design values scaled by screen density, and the button radii are then
        // truncated to whole pixels.
        fragment.design?.buttonCornerRadius?.let { radius ->
            btnConfirm.cornerRadius = fragment.resources.scaleByDensity(radius.toFloat()).toInt()
            btnDecline.cornerRadius = fragment.resources.scaleByDensity(radius.toFloat()).toInt()
        }

        BankUtils.parseColorOrNull(fragment.design?.buttonColor)?.let { color ->
            btnConfirm.backgroundTintList = ColorStateList.valueOf(color)
            btnDecline.setTextColor(color)
        }

        BankUtils.parseColorOrNull(fragment.design?.buttonStrokeColor)?.let { color ->
            btnDecline.strokeColor = ColorStateList.valueOf(color)
        }

        dialogBinding.titleText.text = fragment.getString(R.string.settings_confirm_change_dialog_title)

        // The confirm button's listener holds confirmAction, while the decline button's listener
        // holds only the fragment.
        btnConfirm.setOnClickListener(DeclineClickListener(fragment, confirmAction))
        btnDecline.setOnClickListener(DeclineClickListener2(fragment))
    }
}
