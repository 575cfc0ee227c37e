/*
 * Requests call data for a time string from NetworkApi, passing it as the date argument. The
 * response is mapped to TimeCallDomain inside callApi with the CloudErrorMapper, so the caller
 * receives a Result.
 */
package com.bank.data.repository

import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApi
import com.bank.domain.model.Result
import com.bank.domain.model.get_data_call.TimeCallDomain
import com.bank.domain.repository.DateCallUseCaseRepository

class DateCallUseCaseRepositoryImpl(
    private val networkApi: NetworkApi,
    private val mapper: CloudErrorMapper,
): DateCallUseCaseRepository {


    override suspend fun getDataCall(
        time: String
    ): Result<TimeCallDomain> {
        return callApi(mapper = mapper){
            networkApi.getDataCall(date = time).mapToDomainModel()
        }
    }


}
