/*
 * Declares the one domain operation that confirms a pending 3ds request from four string values
 * and yields a Confirm3Ds result.
 */
package com.bank.domain.usecase.confirm3ds

import kotlinx.coroutines.flow.Flow
import com.bank.domain.model.Result
import com.bank.domain.model.confirm3ds.Confirm3Ds

interface Confirm3DsUseCase {

    fun confirmPending3dsRequest(
        transactionId: String,
        authenticationResult: String,
        authenticationMethod: String,
        authenticationId: String
    ): Flow<Result<Confirm3Ds>>
}
