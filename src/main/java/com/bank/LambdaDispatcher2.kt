package com.bank

import android.os.Bundle
import androidx.sqlite.SQLiteConnection
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.cashback.charity.details.CharityDetailsFragment
import com.bank.data.database.dao.AccountsDao_Impl
import com.bank.data.database.dao.DepositsDao_Impl
import com.bank.data.database.enity.AccountEntity
import com.bank.data.database.enity.DepositsEntity
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.design.Design
import com.bank.domain.model.notification.MarketingNotificationDetails
import com.bank.domain.model.p2p.Senders
import com.rebbix.telviro.R
import java.io.File

/**
 * Single callback class whose behaviour is chosen by kind; target and payload are cast per kind,
 * so a mismatched pair fails with ClassCastException only when invoked.
 */
class LambdaDispatcher2(
    val kind:    Int,
    val target:  Any?,
    val payload: Any?
) : Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            // Kind 0 runs an account update on the given connection and returns its result
            // unchanged.
            0 -> return AccountsDao_Impl.updateWithConnection(target as AccountsDao_Impl, payload as AccountEntity, argument as SQLiteConnection)
            1 -> {
                (argument as Bundle).putParcelable(
                    "EXTRA_CHARITY_DETAILS",
                    (target as CharityDetailsFragment.CharityDetails)
                )
                // A null design is stored as a null parcelable, so the key is still present in the
                // bundle.
                argument.putParcelable("EXTRA_SCREEN_DESIGN", payload as Design?)
                return Unit
            }
            2 -> return DepositsDao_Impl.insertDepositArray(target as DepositsDao_Impl, payload as Array<DepositsEntity>, argument as SQLiteConnection)
            // Either bound is written only when non-null, so a missing limit leaves its key absent
            // rather than zero.
            3 -> { (argument as Bundle).apply { (target as Int?)?.let { putInt("min_credit_sum", it) }
                (payload as Int?)?.let { putInt("max_credit_sum", it) } }; return Unit
            }
            4 -> return handleNotificationResults((target as ProgressBinding2), (argument as Result<MarketingNotificationDetails>), (payload as NotificationsFragment))
            5 -> return handleAmountSenders(
                (target as FragmentOpenedDepositReplenishBinding),
                (argument as Result<Senders>),
                (payload as OpenedDepositReplenishFragment)
            )
            6 -> return (argument as Result<File>).handlePdfDocument((payload as FragmentSendStatementBinding), (target as PdfViewerFragment2))
            else -> return when (argument as CreditLimitResult.AmountState) {
                is CreditLimitResult.AmountState.Valid -> {
                    setButtonState(target as CreditLimitFragment, true, (payload as CreditLimitBinding).btnConfirmCreditLimit, null, BankUtils.parseColorOrNull(target.design?.buttonColor), 44)
                    // The max limit text is refreshed only for a valid amount; error states leave
                    // it as it was.
                    target.updateMaxLimitText()
                    Unit
                }
                is CreditLimitResult.AmountState.AboveMax -> {
                    setButtonState(target as CreditLimitFragment, false, (payload as CreditLimitBinding).btnConfirmCreditLimit, null, BankUtils.parseColorOrNull(target.design?.buttonColor), 44)
                    target.showError(target.getString(R.string.increase_credit_limit_screen_amount_error_max))
                }
                is CreditLimitResult.AmountState.BelowMin -> {
                    setButtonState(target as CreditLimitFragment, false, (payload as CreditLimitBinding).btnConfirmCreditLimit, null, BankUtils.parseColorOrNull(target.design?.buttonColor), 44)
                    target.showError(target.getString(R.string.increase_credit_limit_screen_amount_error_min))
                }
                CreditLimitResult.AmountState.NotMultiple -> {
                    setButtonState(target as CreditLimitFragment, false, (payload as CreditLimitBinding).btnConfirmCreditLimit, null, BankUtils.parseColorOrNull(target.design?.buttonColor), 44)
                    target.showError(target.getString(R.string.reduce_credit_limit_screen_amount_error_multiplicator))
                }
                CreditLimitResult.AmountState.Invalid -> {
                    setButtonState(target as CreditLimitFragment, false, (payload as CreditLimitBinding).btnConfirmCreditLimit, null, BankUtils.parseColorOrNull(target.design?.buttonColor), 44)
                }
            }
        }
    }

    private fun handleNotificationResults(
        binding: ProgressBinding2,
        result: Result<MarketingNotificationDetails>,
        fragment: NotificationsFragment
    ): Any? {
        // The three status checks are independent ifs, so any other status does nothing and
        // returns Unit.
        if (result.status == Result.Status.LOADING) {
            binding.layoutProgress.flProgress.show()
        }
        if (result.status == Result.Status.SUCCESS) {
            // SUCCESS is assumed to carry data; a null here throws.
            val details = result.data!!
            binding.layoutProgress.flProgress.hide()
            // The marketing screen opens only when the details have buttons; the list is updated
            // either way.
            if (details.buttons.isNotEmpty()) {
                val activity = fragment.requireActivity() as BaseActivity
                activity.showFragment(MarketingNotificationFragment.newInstance(details))
            }
            val list = fragment.notificationsAdapter?.currentList?.toMutableList()
            // Lookup relies on equality with the adapter's items; -1 means the item is not shown
            // and nothing is resubmitted.
            val index = fragment.notificationsAdapter?.currentList?.indexOf(details) ?: -1
            run update@{
                if (index != -1) {
                    if (fragment.removeOnRead) {
                        list?.remove(details)
                    } else if (list != null) {
                        try {
                            // Marking as read replaces the item with a copy whose status is 1, so
                            // the adapter receives a new list instance.
                            list[index] = list[index].copy(status = 1)
                        } catch (e: Exception) {
                            // the list is not resubmitted when the item cannot be replaced
                            return@update
                        }
                    }
                    // Reached for removal and successful replacement alike; a null adapter makes
                    // this a no-op.
                    fragment.notificationsAdapter?.submitList(list)
                }
            }
        }
        if (result.status == Result.Status.ERROR) {
            val error = result.error!!
            binding.layoutProgress.flProgress.hide()
            fragment.handleError(error)
        }
        return Unit
    }

    private fun handleAmountSenders(
        binding: FragmentOpenedDepositReplenishBinding,
        result: Result<Senders>,
        fragment: OpenedDepositReplenishFragment
    ): Any? {
        if (result.status == Result.Status.LOADING) {
            binding.layoutProgress.flProgress.show()
            // The button stays disabled while senders load.
            setButtonState(fragment, false, binding.btnDepositReplenish, null, BankUtils.parseColorOrNull(fragment.screenDesign()?.buttonColor), 44)
        }
        if (result.status == Result.Status.SUCCESS) {
            val senders = result.data!!
            binding.layoutProgress.flProgress.hide()
            val empty = senders.all.isEmpty()
            // The button is enabled only when at least one sender exists, even if the exchange
            // filter later selects none.
            setButtonState(fragment, !empty, binding.btnDepositReplenish, null, BankUtils.parseColorOrNull(fragment.screenDesign()?.buttonColor), 44)
            val isExchange = fragment.viewModel.deposit.value?.isExchange
            val selected = fragment.sendersList
            // The fragment's list is cleared and refilled in place, so it holds only this result's
            // senders.
            selected.clear()
            if (isExchange == true) {
                // only the card or account that matches the deposit's debit account is offered
                val match = senders.sortedSenders.firstOrNull { sender ->
                    when (sender) {
                        is Card -> sender.iban == fragment.viewModel.deposit.value?.accountDebit?.accountIban
                        is Account -> sender.iban == fragment.viewModel.deposit.value?.accountDebit?.accountIban
                        else -> false
                    }
                }
                // With no IBAN match the selection is empty and null is selected below.
                if (match != null) {
                    selected.add(match)
                }
            } else {
                selected.addAll(senders.sortedSenders)
            }
            if (selected.isNotEmpty()) {
                // The first sorted sender becomes the default selection.
                fragment.selectSender(selected.first())
            } else {
                fragment.selectSender(null)
            }
        }
        if (result.status == Result.Status.ERROR) {
            val error = result.error!!
            binding.layoutProgress.flProgress.hide()
            setButtonState(fragment, false, binding.btnDepositReplenish, null, BankUtils.parseColorOrNull(fragment.screenDesign()?.buttonColor), 44)
            fragment.handleError(error)
        }
        return Unit
    }

    private fun Result<File>.handlePdfDocument(
        binding: FragmentSendStatementBinding,
        fragment: PdfViewerFragment2
    ): Any? {
        if (this.status == Result.Status.SUCCESS) {
            val file = this.data!!
            // The file is handed to the view model before the viewer opens it.
            fragment.viewModel.saveFile(file)
            val pdfView = binding.pdfView
            pdfView.openFile(file)
            pdfView.setOnLoadListener(fragment)
            pdfView.prepare()
            pdfView.setOnErrorListener(fragment)
            pdfView.setFitPolicy(PageFitPolicy.WIDTH)
        }
        if (this.status == Result.Status.ERROR) {
            val failure = this.error!!
            // On failure the share button is disabled as there is no document to send.
            setButtonState(fragment, false, binding.btnShare, null, BankUtils.parseColorOrNull(fragment.screenDesign()?.buttonColor), 44)
            binding.layoutProgress.flProgress.hide()
            fragment.handleError(failure)
        }
        return Unit
    }
}
