/*
 * Fetches the contract with the given id through NetworkApi and converts the response to a list of
 * Contract with mapToDomainModel. Both steps run inside callApi with the CloudErrorMapper, and the
 * outcome comes back as a Result.
 */
package com.bank.data.repository

import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApi
import com.bank.domain.model.Result
import com.bank.domain.model.contract.Contract
import com.bank.domain.repository.ContractRepository

class ContractRepositoryImpl(
    private val networkApi: NetworkApi,
    private val mapper: CloudErrorMapper,
) : ContractRepository {

    override suspend fun getContract(
        contractId: String
    ): Result<List<Contract>> {
        return callApi(mapper = mapper) {
            networkApi.getContract(
                contractID = contractId
            ).mapToDomainModel()
        }
    }
}
