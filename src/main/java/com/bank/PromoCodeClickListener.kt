/*
 * Handles the promo-code dialog button: it hides the keyboard, stores the typed code, requests
 * discount info and dismisses the dialog. After 400 ms it clears the clicked view's focus.
 */
package com.bank

import android.view.View

class PromoCodeClickListener(
    val fragment: DepositAmountFragment,
    val binding: ActionButtonBinding,
    val dialog: com.google.android.material.bottomsheet.BottomSheetDialog,
) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.hideKeyboard(view)

        val viewModel = fragment.viewModel
        val promoCode = binding.input.text.toString()

        viewModel.promoCode = promoCode
        viewModel.requestDiscountInfo()

        dialog.dismiss()

        view.postDelayed(
            DelayedViewResetRunnable(view),
            400L,
        )
    }
}
