/*
 * Declares the contract for adding a transfer from another card, given a plastic ID and a contract
 * ID.
 */
package com.bank.domain.usecase.transferfromanycard

import com.bank.domain.model.Result
import com.bank.domain.model.transferfromanycard.AddTransferFromAnyCardData
import kotlinx.coroutines.flow.Flow

interface AddTransferUseCase {
    operator fun invoke(
        plasticID: String,
        contractID: String
    ): Flow<Result<AddTransferFromAnyCardData>>
}
