/*
 * Declares a flow-returning lookup of a transfer's status by id, order ID and external ID.
 */
package com.bank.domain.usecase.transferfromanycard

import com.bank.domain.model.Result
import com.bank.domain.model.transferfromanycard.TransferStatusData
import kotlinx.coroutines.flow.Flow

interface StatusTransferUseCase {
    fun invoke(id: String, orderID: String, externalID: String): Flow<Result<TransferStatusData>>
}
