/*
 * Loads ATMs by wrapping the isCashIn string in a BranchesAndAtmsRequest and calling the API
 * through callApi with the error mapper, mapping the reply to the domain model.
 */
package com.bank.data.repository

import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApi
import com.bank.data.network.model.branches.BranchesAndAtmsRequest
import com.bank.domain.repository.AtmsRepository

class AtmsRepositoryImpl(
    private val networkApi: NetworkApi,
    private val mapper: CloudErrorMapper,
) : AtmsRepository {
    override suspend fun getAtms(isCashIn: String) = callApi(mapper) {
        networkApi.getAtms(BranchesAndAtmsRequest(isCashIn)).mapToDomainModel()
    }
}
