package com.bank

import android.view.View
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch

/**
 * Confirm button of CreditDetailsFragment's rename sheet (InstallmentEditClickListener): asks to
 * rename the shown credit to the entered name; the answer arrives on paymentViewModel.payResult.
 */
class ConfirmClickListener(
    private val binding: ActionButtonBinding,
    private val dialog: BottomSheetDialog,
    private val fragment: CreditDetailsFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        ViewUtils.disable(v)
        val name = binding.input.text?.toString().orEmpty()
        // Blank text or a credit without a contract id renames nothing, but the sheet still closes.
        val creditId = fragment.customerCredit?.contractLoanID
        if (name.isNotBlank() && creditId != null) {
            val vm = fragment.paymentViewModel
            vm.viewModelScope.launch { RenameCreditCoroutine(vm, creditId.toString(), name).rename() }
        }
        ViewUtils.hideKeyboard(v)
        dialog.dismiss()
        v.postDelayed({ ViewUtils.enable(v) }, 400)
    }
}
