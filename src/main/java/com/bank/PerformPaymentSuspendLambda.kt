/*
 * Starts a collector in the view model scope that turns each payment confirmation into a
 * confirmPayment call. The call is built from the check response, the check data, the amount and
 * the selected account or card, and every result it emits is written to paymentResult. A newer
 * confirmation cancels the flow begun by an earlier one, so only the latest request's results
 * arrive.
 */
package com.bank

import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

fun UtilitiesPayViewModel.performPayment() {
    viewModelScope.launch {
        paymentConfirmed
            .flatMapLatest { paymentData: Unit ->
                val response = paymentCheckResponse.value
                // Without a check response, a single loading result is emitted and no request is
                // made.
                response?.let {
                    // checkData has to be set whenever a check response exists, or the !! throws
                    // and ends the collector.
                    val data = checkData!!
                    // Only one of bankAccount and plasticID is filled, according to whether
                    // sharedFlowState holds an Account or a Card; any other value leaves both
                    // null.
                    utilityUseCase.confirmPayment(
                        externalID = response.externalID,
                        sid = response.sid,
                        accountCode = data.accountCode,
                        fieldSetCode = data.fieldSetCode,
                        fieldMap = data.fields,
                        amount = amountFlow.value.toDouble(),
                        bankAccount = (sharedFlowState.value as? Account)?.iban,
                        plasticID = (sharedFlowState.value as? Card)?.id,
                        productId = selectedProduct.value?.productId,
                        paymentInfo = null,
                        utilityRegion = selectedRegion,
                    )
                } ?: flowOf(Result.loading())
            }
            .collectLatest { paymentResult.value = it }
    }
}
