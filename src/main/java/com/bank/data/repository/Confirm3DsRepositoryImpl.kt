/*
 * Sends a 3-D Secure confirmation for a pending transaction. The four string arguments are copied
 * into a Confirm3dsRequest and posted through NetworkApi. The response is converted to Confirm3Ds
 * inside callApi, which is given the CloudErrorMapper and returns a Result.
 */
package com.bank.data.repository

import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApi
import com.bank.data.network.model.confirm3ds.Confirm3dsRequest
import com.bank.domain.model.Result
import com.bank.domain.model.confirm3ds.Confirm3Ds
import com.bank.domain.repository.Confirm3DsRepository

class Confirm3DsRepositoryImpl(
    private val networkApi: NetworkApi,
    private val mapper: CloudErrorMapper,
): Confirm3DsRepository {
    override suspend fun confirmPending3dsRequest(
        transactionId: String,
        authenticationResult: String,
        authenticationMethod: String,
        authenticationId: String,
    ): Result<Confirm3Ds> {
        // mapToDomainModel is called inside the callApi block, so the request and the conversion
        // both run under the same callApi wrapper and mapper.
        return callApi(mapper = mapper) { networkApi.confirmPending3DsRequest(
            Confirm3dsRequest(
                transactionId = transactionId,
                authenticationResult = authenticationResult,
                authenticationMethod = authenticationMethod,
                authenticationId = authenticationId
            )
        ).mapToDomainModel() }
    }
}
