/*
 * Forwards every result of the IBAN check to ibanResult.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.iban.Iban
import kotlinx.coroutines.flow.collectLatest

/**
 * collectLatest suspends until the flow completes, and it cancels an unfinished handler when a
 * newer result arrives.
 */
suspend fun IbanViewModel.checkIban(iban: String) {
    checkIbanUseCase(iban).collectLatest { result: Result<Iban> ->
        ibanResult.setValue(result)
    }
}
