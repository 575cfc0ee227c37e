/*
 * Recomputes the P2P transfer fee as the view model's UI state changes and forwards each result to
 * the view model's refresh channel. State changes are debounced for 750 ms, and transformLatest
 * cancels work for an older state when a newer one arrives. Each state either sets an
 * insufficient-funds message, requests a fee for the exchange amount, requests a fee for the plain
 * amount, or emits nothing.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.p2p.P2pItem
import com.rebbix.telviro.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.transformLatest

class SubscribeFeeCoroutine2(
    private val viewModel: P2pSelectSenderViewModel
) {

    suspend fun invokeSuspend() {

        val feeFlow = viewModel.uiState
            .debounce(750L)
            .transformLatest { sendData ->

                // insufficient funds
                val senderItem = sendData.senderP2pItem
                val amount = sendData.amount

                // Only card and account senders are checked: amount 150.0 against balance 100.0 is
                // insufficient, while any other sender, or none, counts as sufficient.
                val hasInsufficientFunds = when {
                    // check card
                    senderItem is P2pItem.Payment.Card && amount > senderItem.balance -> true
                    // check account
                    senderItem is P2pItem.Payment.Account && amount > senderItem.balance -> true
                    else -> false
                }


                when {
                    hasInsufficientFunds -> {
                        viewModel.pendingCount.value = R.string.choose_amount_currency_screen_text_message_insufficient_funds
                    }

                    sendData.isExchangeProcess -> {
                        // A zero exchange amount ends this state with no emission, so nothing
                        // reaches the refresh channel.
                        if (sendData.amountForExchange == 0.0) return@transformLatest
                        // Loading is emitted before the sender check, so a null sender leaves
                        // loading as this state's last emitted value.
                        emit(Result.loading())

                        val sender = sendData.senderP2pItem ?: return@transformLatest
                        val receiverInput = viewModel.receiverInput.value
                        val uiStateData = viewModel.emptyString

                        val p2pGetFeeUseCase = viewModel.p2pGetFeeUseCase(
                            sender, receiverInput, sendData.amountForExchange, uiStateData
                        )

                        emit(p2pGetFeeUseCase)
                    }

                    sendData.amount != 0.0 -> {
                        emit(Result.loading())

                        val sender = sendData.senderP2pItem ?: return@transformLatest
                        val receiverInput = viewModel.receiverInput.value
                        val uiState = viewModel.uiState.value

                        val p2pGetFeeUseCase = viewModel.p2pGetFeeUseCase(
                            sender, receiverInput, amount, viewModel.emptyString, uiState.isInstantPaymentAvailable
                        )
                        emit(p2pGetFeeUseCase)
                    }
                }

            }

        feeFlow.collectLatest { feeFlow ->
            viewModel.refreshChannel.emit(feeFlow)
        }
    }
}
