package com.bank

import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.utilities.UtilityCheckData
import kotlinx.coroutines.launch

/**
 * UtilityFieldsFragment's continue (and, with a template, the start once the fields are built):
 * checks the entered fields with the provider and posts the check on [EnterFieldsViewModel.checkResultEvent],
 * whose success the screen hands on to the meters or pay screen (SwitchFunction1 7). The fields go
 * as code to (value, name) pairs with the provider's minimum amount, as the template check of
 * TemplatesViewModel sends them; [EnterFieldsViewModel.isLoadingState] is true while it runs.
 */
fun EnterFieldsViewModel.launchLoadCardsAndAccounts() {
    viewModelScope.launch {
        val item = fieldSetItem
        val fields = item.fieldSet.associate { it.code to Pair(fieldValues.value[it.code]?.first.orEmpty(), it.name) }
        utilitiesUseCase.checkPaymentData(fields, item.fieldSetCode, item.utilityProvider.code, item.utilityProvider.amountMin)
            .collect { result ->
                isLoadingState.value = result.status == Result.Status.LOADING
                checkResultEvent.value = when (result.status) {
                    Result.Status.SUCCESS -> {
                        val response = result.data!!
                        Result.success(
                            UtilityCheckData(
                                item.utilityProvider.code,
                                item.fieldSetCode,
                                fields,
                                response.products,
                                response.externalID,
                                response.sid,
                                response.payee,
                                response.communalAccountForFeeCalculation
                            )
                        )
                    }
                    Result.Status.ERROR -> Result.failure(result.error!!)
                    Result.Status.LOADING -> Result.loading()
                }
            }
    }
}
