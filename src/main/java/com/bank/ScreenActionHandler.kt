/*
 * Two-argument callback that chooses its work by id. Id 0 casts the arguments to an Int and a list
 * of format arguments and passes them to the OrdersViewModel's success message. Any other id
 * styles an in-development dialog from the fragment's current design and fills in its texts and
 * close action. Both branches return Unit.
 */
package com.bank

import android.content.res.ColorStateList


import ua.nortazo.hubapp.presentation.orders.OrdersViewModel
import kotlinx.coroutines.flow.Flow

class ScreenActionHandler(val target: Any, val id: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                val intValue = p1 as Int
                @Suppress("UNCHECKED_CAST")
                val formatArgs = p2 as List<Any>
                (target as OrdersViewModel).showExternalSuccessMessage(intValue, formatArgs)
                return Unit
            }

            else -> {
                // Only p2 is used here, and p1 is ignored. An argument of the wrong type fails
                // with ClassCastException.
                val dialogBinding = p2 as DialogResultBinding
                val fragment = target as InDevelopmentDialogFragment
                ViewExtensions.setupBlur(dialogBinding.blurView, fragment.requireActivity(), 0.0f, 6)
                // Each design value is applied only when present and, for colors, parseable, so
                // missing values keep the layout's defaults.
                val baseColor = BankUtils.parseColorOrNull(fragment.currentDesign()?.baseColor)
                if (baseColor != null) {
                    dialogBinding.ivIcon.imageTintList = ColorStateList.valueOf(baseColor)
                }
                val buttonColor = BankUtils.parseColorOrNull(fragment.currentDesign()?.buttonColor)
                if (buttonColor != null) {
                    dialogBinding.btnClose.applyTint(buttonColor)
                }
                fragment.currentDesign()?.buttonCornerRadius?.let {
                    // The dp radius is truncated to Int before conversion, and the button's pixel
                    // value is truncated again.
                    dialogBinding.btnClose.cornerRadius = Dimensions.dpToPx(fragment.resources, it.toInt()).toInt()
                }
                fragment.currentDesign()?.dialogWindowCornerRadius?.let {
                    dialogBinding.cardView.setRadius(Dimensions.dpToPx(fragment.resources, it.toInt()))
                }
                dialogBinding.ivIcon.setImageResource(com.rebbix.telviro.R.drawable.ic_success_circle)
                dialogBinding.tvTitle.text = fragment.getString(com.rebbix.telviro.R.string.in_devepopment)
                ViewExtensions.hide(dialogBinding.tvDescription)
                dialogBinding.btnClose.text = fragment.getString(com.rebbix.telviro.R.string.error_dialog_screen_button_text)
                dialogBinding.btnClose.setOnClickListener(CloseClickListener(fragment))
                return Unit
            }
        }
    }
}
