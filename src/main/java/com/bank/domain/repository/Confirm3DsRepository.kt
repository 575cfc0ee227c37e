/*
 * Declares one suspend call that reports the result, method and id of a pending 3DS authentication
 * for a transaction.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.confirm3ds.Confirm3Ds

interface Confirm3DsRepository {
    suspend fun confirmPending3dsRequest(
        transactionId: String,
        authenticationResult: String,
        authenticationMethod: String,
        authenticationId: String
    ): Result<Confirm3Ds>
}
