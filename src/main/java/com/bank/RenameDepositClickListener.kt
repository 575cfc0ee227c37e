/*
 * Click handler for a rename-deposit bottom sheet. It disables the clicked view, asks the
 * fragment's view model to rename the deposit, dismisses the dialog, and re-enables the view 400
 * ms later through a posted Runnable.
 */
package com.bank

import android.view.View

class RenameDepositClickListener(
    @JvmField val binding: ActionButtonBinding,
    @JvmField val dialog: com.google.android.material.bottomsheet.BottomSheetDialog,
    @JvmField val fragment: OpenedDepositDetailsFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        v.disable()
        val name = binding.etName.text
        // A null, empty or whitespace-only name skips the rename, but the dialog is still
        // dismissed.
        if (!name.isNullOrBlank()) {
            fragment.viewModel.renameDeposit(
                number = fragment.depositData?.id?.toString().orEmpty(),
                newName = name.toString(),
            )
        }
        dialog.dismiss()
        // Pairs with disable() above, so the view stays off for 400 ms after each click.
        v.postDelayed(HideKeyboardRunnable(v), 400)
    }

    class HideKeyboardRunnable(@JvmField val view: View) : Runnable {
        override fun run() {
            view.enable()
        }
    }
}
