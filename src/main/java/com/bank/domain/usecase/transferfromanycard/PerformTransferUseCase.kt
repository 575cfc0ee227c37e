/*
 * Declares the flow-returning contract for performing a card transfer identified by id, order ID
 * and external ID.
 */
package com.bank.domain.usecase.transferfromanycard

import com.bank.domain.model.Result
import com.bank.domain.model.transferfromanycard.PerformerTransferFromOtherCardData
import kotlinx.coroutines.flow.Flow

interface PerformTransferUseCase {
    fun invoke(
        id: String,
        orderID: String,
        externalID: String
    ): Flow<Result<PerformerTransferFromOtherCardData>>
}
