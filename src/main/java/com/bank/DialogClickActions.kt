/*
 * Called with a dialog's view and its binding, it fills in the change-PIN success dialog when mode
 * is 0, and any other mode leaves the dialog alone. Mode 0 casts the binding to
 * DialogChangePinSuccessBinding, so any other binding type throws ClassCastException. A null
 * design, or a null field in it, skips that styling step and keeps the layout's own look.
 */
package com.bank

import android.content.res.ColorStateList
import android.view.View
import androidx.viewbinding.ViewBinding
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changepin.ChangePinFragment
import com.rebbix.telviro.R

/**
 * Binds the change-PIN success dialog of [ChangePinFragment] (mode 0): blur, design radii and
 * colors, title, and the done button that finishes the flow.
 */
class DialogClickActions(
    private val fragment: ChangePinFragment,
    private val mode: Int
) : (View, ViewBinding) -> Unit {

    override fun invoke(view: View, viewBinding: ViewBinding) {
        when (mode) {
            0 -> {
                with(viewBinding as DialogChangePinSuccessBinding) {
                    blurView.applyBlur(fragment.requireActivity())

                    // toInt truncates the scaled radius, so a scaled value of 22.75 becomes a
                    // 22-pixel corner. The card radius below keeps the float.
                    fragment.getDesign()?.buttonCornerRadius?.let { radius ->
                        btnDone.cornerRadius = fragment.resources.scaleByDensity(radius.toFloat()).toInt()
                    }
                    fragment.getDesign()?.dialogWindowCornerRadius?.let { radius ->
                        mcvContainer.radius = fragment.resources.scaleByDensity(radius.toFloat())
                    }
                    // Without a parseable color the layout's tint stays in place.
                    BankUtils.parseColorOrNull(fragment.getDesign()?.buttonColor)
                        ?.let { btnDone.backgroundTintList = ColorStateList.valueOf(it) }
                    BankUtils.parseColorOrNull(fragment.getDesign()?.baseColor)
                        ?.let { ivLogo.imageTintList = ColorStateList.valueOf(it) }

                    // Both texts come from string resources and replace whatever the layout sets.
                    tvTitle.text = fragment.getString(R.string.dialog_change_pin_success_title)
                    btnDone.text = fragment.getString(R.string.exchange_success_button_text)
                    btnDone.setOnClickListener(FinishAndRefreshClickListener(fragment))
                }
            }
        }
    }
}
