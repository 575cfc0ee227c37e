/*
 * Feeds each complete IBAN state into the structured-description lookup and publishes the latest
 * result to stringResultLiveData.
 */
package com.bank

import com.bank.domain.model.iban.StructuredDescriptionFields
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

suspend fun IbanViewModel.getStructuredDescription() {
    // Drops null states, states with no fields, and states with any null field value, so orEmpty
    // below changes only the type.
    ibanState.asStateFlow().filterNotNull().filter {
        it.values.isNotEmpty() &&
                !it.values.values.contains(null)
    }.flatMapLatest {
        checkIbanUseCase.getStructuredDescription(
            StructuredDescriptionFields(it.amountRub, it.values.mapValues { field -> field.value.orEmpty() })
        )
    }.collectLatest { stringResultLiveData.value = it }
}
