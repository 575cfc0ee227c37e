/*
 * Callable action that hides the progress overlay and then shows a success dialog with a top
 * animation. The dialog is built from an inflated CreditResultBinding and the replenish-deposit
 * success layout.
 */
package com.bank

import android.view.LayoutInflater

internal class ShowSuccessDialogAction(
    val binding: FragmentRePayCreditNewBinding,
    val fragment: RePayCreditFragment
) : () -> Unit {
    override fun invoke() {
        ViewUtils.invisible(binding.progress.flProgress)
        fragment.replaceWithTopAnimation(BindingDialogFragment(
            CreditResultBinding.inflate(LayoutInflater.from(fragment.requireContext())),
            com.rebbix.telviro.R.layout.dialog_replenish_deposit_success,
            BindingAction(fragment, 3),
            AuthButtonClickHandler(fragment, 17)
        ))
    }
}
