package com.bank

import android.os.Parcelable
import com.bank.domain.model.Result
import com.bank.domain.model.p2p.Senders

/**
 * Observer of the cards and accounts cashback can be withdrawn to: progress while loading; on
 * success the screen's recipients are replaced (cards first, then accounts), the first one is shown
 * (or the "open new card" block when there is none), and the amount passed to the screen goes into
 * the amount field and the withdraw request; an error is shown. kind is the number the screen
 * passes for this observer.
 */
class RecipientsHandler(private val fragment: CashbackWithdrawFragment, private val kind: Int) : (Result<Senders>) -> Unit {

    override fun invoke(result: Result<Senders>) {
        val progress = fragment.binding.layoutProgress.flProgress
        when (result.status) {
            Result.Status.LOADING -> progress.show()
            Result.Status.SUCCESS -> {
                progress.hide()
                fragment.recipients.clear()
                result.data?.let { fragment.recipients.addAll(it.sortedSenders) }
                fragment.showRecipient(fragment.recipients.firstOrNull() as Parcelable?)
                fragment.arguments?.let {
                    // getDouble gives 0.0 when the opener passed no amount.
                    val amount = it.getDouble("EXTRA_WITHDRAW_AMOUNT")
                    fragment.binding.etAmount.setText(amount.toString())
                    val viewModel = fragment.viewModel
                    viewModel.stateFlow.value = viewModel.stateFlow.value?.copy(amount = amount)
                        ?: WithDrawCashbackViewModel.WithdrawRequestModel(amount = amount)
                }
            }
            Result.Status.ERROR -> {
                progress.hide()
                result.error?.let { fragment.showError(it) }
            }
        }
    }
}
