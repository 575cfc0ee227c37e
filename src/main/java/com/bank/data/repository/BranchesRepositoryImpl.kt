/*
 * Fetches branches and ATMs for a cash-in flag from the network and converts them to domain
 * models, with callApi and the error mapper turning the call into a Result.
 */
package com.bank.data.repository

import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApi
import com.bank.data.network.model.branches.BranchesAndAtmsRequest
import com.bank.domain.model.Result
import com.bank.domain.model.branches.Branches
import com.bank.domain.repository.BranchesRepository

class BranchesRepositoryImpl(
    private val networkApi: NetworkApi,
    private val mapper: CloudErrorMapper
) : BranchesRepository {

    override suspend fun getBranches(isCashIn: String): Result<List<Branches>> = callApi(mapper) {
        val request = BranchesAndAtmsRequest(isCashIn = isCashIn)
        // The flag string is passed unchanged into the request; the response list becomes Branches
        // through mapToDomainModel.
        networkApi.getBranches(request).mapToDomainModel()
    }
}
