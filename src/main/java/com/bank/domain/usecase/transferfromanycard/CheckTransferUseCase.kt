/*
 * Declares the contract for checking a transfer from another card by id, order ID and external ID,
 * returning a flow of results.
 */
package com.bank.domain.usecase.transferfromanycard

import com.bank.domain.model.Result
import com.bank.domain.model.transferfromanycard.CheckTransferFromOtherCardData
import kotlinx.coroutines.flow.Flow

interface CheckTransferUseCase {
    operator fun invoke(
        id: String,
        orderID: String,
        externalID: String
    ): Flow<Result<CheckTransferFromOtherCardData>>
}
