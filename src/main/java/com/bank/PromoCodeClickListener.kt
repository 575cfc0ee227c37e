package com.bank

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PromoCodeClickListener(
    val fragment: DepositAmountFragment,
    val binding: ActionButtonBinding,
    val dialog: com.google.android.material.bottomsheet.BottomSheetDialog,
) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.hideKeyboard(view)

        val viewModel = fragment.viewModel
        val promoCode = binding.promoCode.text.toString()

        // Without a deposit term range no promo request is made, but the dialog still closes.
        viewModel.depositTermRange?.let { range ->
            viewModel.viewModelScope.launch {
                viewModel.applyPromoUseCase(
                    currencyCode = viewModel.currencyCode,
                    contractType = range.contractType,
                    repaymentType = range.repaymentType,
                    promoCode = promoCode,
                )
            }
        }

        dialog.dismiss()

        // Focus is cleared after a 400 ms delay, letting the dismissal and keyboard hiding settle
        // first.
        view.postDelayed(
            DelayedViewResetRunnable(view),
            400L,
        )
    }
}
