package com.bank

import com.rebbix.telviro.R

/**
 * The end of a top-up on the replenish step (DispatchLambda 5 hands it to refreshAfterDelay): once
 * the paying card or account is refreshed, the progress comes down and the user is told the deposit
 * was replenished; closing that returns to the deposit.
 */
class DepositRefreshFinished(
    private val kind: Int,
    private val binding: FragmentOpenedDepositReplenishBinding,
    private val fragment: OpenedDepositReplenishFragment,
) : () -> Unit {
    override fun invoke() {
        // The step may have been left during the refresh.
        if (fragment.view == null) return
        ViewUtils.hide(binding.progress.flProgress)
        fragment.showInfoDialog(fragment.getString(R.string.deposits_replenish_success)) {
            fragment.requireActivity().supportFragmentManager.popBackStack()
        }
    }
}
