/*
 * Passes results to a downstream collector only when their status is SUCCESS.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.usecase.accountandcard.CardsAndAccounts
import kotlinx.coroutines.flow.FlowCollector

internal class SuccessFilterCollector(private val downstream: FlowCollector<Result<CardsAndAccounts>>) :
    FlowCollector<Result<CardsAndAccounts>> {
    override suspend fun emit(value: Result<CardsAndAccounts>) {
        // Any other status is dropped without notice, so downstream gets no failure or progress
        // signal.
        if (value.status == Result.Status.SUCCESS) {
            downstream.emit(value)
        }
    }

}
