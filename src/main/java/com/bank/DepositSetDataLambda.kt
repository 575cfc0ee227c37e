/*
 * Pushes a deposit and its design into DepositServiceViewModel each time the masked-card LiveData
 * emits. On each emission with a non-null deposits, it stores the deposit, posts it and the design
 * to their event LiveData, and builds selected and linked card LiveData from IBAN lookups. Then,
 * whether or not deposits was given, it sets the texts and two flags from whatever deposit the
 * view model holds.
 */
package com.bank

import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import com.bank.domain.model.deposits.DepositsDomain
import com.bank.domain.model.design.Design
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class DepositSetDataLambda(val viewModel: DepositServiceViewModel,
                           val deposits: DepositsDomain?,
                           val design: Design?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        viewModel.isMaskedBalanceUseCase.isMaskedCard.asFlow().collect {
            if (deposits != null) {
                viewModel.deposits = deposits
                viewModel.designEvent.value = design
                viewModel.deposits?.let { viewModel.depositEvent.value = it }
                viewModel.selectedCard = viewModel.deposits?.accountPayDepo?.accountIban?.let { iban ->
                    flow {
                        emitAll(viewModel.getCardsUseCase.getCardFromIban(iban))
                    }.asLiveData()
                }
                viewModel.linkedCard = viewModel.deposits?.accountPayPerc?.accountIban?.let { iban ->
                    flow {
                        emitAll(viewModel.getCardsUseCase.getCardFromIban(iban))
                    }.asLiveData()

                }
            }
            viewModel.deposits?.closeDate?.let { viewModel.errorText.value = it }
            viewModel.deposits?.openDate?.let { viewModel.messageText.value = it }
            // The flag is true only when isActive is exactly "1"; a null deposit, item or isActive
            // gives false.
            viewModel.loadingFlag.value = viewModel.deposits?.prolongationItem?.isActive == "1"
            viewModel.dialogFlag.value = viewModel.deposits?.earlyTerminationItem?.isActive == "1"
        }
    }
}
