/*
 * Routes one argument to one of four behaviours chosen by caseId. Cases 3 and 4 each write two
 * parcelable extras into a Bundle. Case 6 reacts to a Result for the sender-selection screen, and
 * every other id reacts to a Result for the transaction-history screen. The captured firstArg and
 * secondArg must hold exactly the types each branch casts them to, or invoke throws
 * ClassCastException. The Result branches test SUCCESS, LOADING and ERROR separately, showing or
 * hiding the progress overlay for each status.
 */
package com.bank

import android.os.Bundle
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment
import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.design.Design
import com.bank.domain.model.p2p.Senders

/**
 * Shared callback implementation: [caseId] selects which of the bundled callbacks runs,
 * [firstArg] and [secondArg] are the values it captured.
 */
class ResultDispatcher3(
    val caseId: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Function1<Any?, Any?> {
    /**
     * p1 must be a Bundle for cases 3 and 4 and a Result for every other id. The return value is
     * always Unit.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            3 -> {
                val bundle = p1 as Bundle
                bundle.putParcelable("EXTRA_DIYA_CARD", firstArg as Card)
                bundle.putParcelable("EXTRA_SCREEN_DESIGN", secondArg as Design)
                Unit
            }

            4 -> {
                val bundle = p1 as Bundle
                bundle.putParcelable("EXTRA_INFO_DATA", firstArg as CashbackInfoScreen)
                bundle.putParcelable("EXTRA_SCREEN_DESIGN", secondArg as Design)
                Unit
            }

            6 -> {
                val result = p1 as Result<*>
                val binding = firstArg as SelectSenderBinding
                val fragment = secondArg as SelectSenderFragment
                if (result.status === Result.Status.SUCCESS) {
                    val senders = result.data!! as Senders
                    ViewUtils.hide(binding.layoutProgress.flProgress)
                    // Clearing before addAll replaces the list contents, so repeated SUCCESS
                    // emissions do not pile up duplicate senders.
                    fragment.senderItems.clear()
                    val senderItems = fragment.senderItems
                    senderItems.addAll(senders.sortedSenders)
                    // A sender that is already selected is kept. Automatic selection happens only
                    // when nothing is chosen yet.
                    if (fragment.selectedSender == null) {
                        if (senderItems.isEmpty()) {
                            fragment.selectSender(null)
                        } else {
                            val lastSender = fragment.viewModel.selectedP2pItem
                            if (lastSender != null) {
                                val senderIndex = BankUtils.indexOfP2pRecipient(lastSender, senderItems)
                                // If the remembered item is missing from the new list, index -1
                                // falls back to the first sender. An index of 2 selects the third
                                // sender.
                                fragment.selectSender(senderItems[if (senderIndex == -1) 0 else senderIndex])
                            } else {
                                fragment.selectSender(senderItems.first())
                            }
                        }
                    }
                }

                if (result.status === Result.Status.LOADING) {
                    ViewUtils.show(binding.layoutProgress.flProgress)
                }
                if (result.status === Result.Status.ERROR) {
                    // An ERROR result must carry a non-null error, or the !! throws before the
                    // overlay is hidden.
                    val error = result.error!!
                    ViewUtils.hide(binding.layoutProgress.flProgress)
                    fragment.showError(error)
                }
                Unit
            }

            else -> {
                // Any caseId other than 3, 4 or 6 lands here.
                val result = p1 as Result<*>
                val binding = secondArg as TransactionHistoryBinding
                if (result.status === Result.Status.ERROR) {
                    val error = result.error!!
                    (firstArg as TransactionHistoryFragment).showError(error)
                    ViewUtils.hide(binding.layoutProgress.flProgress)
                    ViewUtils.enable(binding.ivClearSelectedTags)
                }

                if (result.status === Result.Status.SUCCESS) {
                    result.data!!
                    ViewUtils.hide(binding.layoutProgress.flProgress)
                    binding.rvTransactions.setNestedScrollingEnabled(true)
                    ViewUtils.enable(binding.ivClearSelectedTags)
                }

                if (result.status === Result.Status.LOADING) {
                    // While loading, the clear-tags button is disabled and nested scrolling is
                    // turned off. ERROR re-enables the button, but only SUCCESS also restores
                    // scrolling.
                    ViewUtils.disable(binding.ivClearSelectedTags)
                    ViewUtils.show(binding.layoutProgress.flProgress)
                    binding.rvTransactions.setNestedScrollingEnabled(false)
                }
                Unit
            }
        }
    }
}
