/*
 * Checks a card alias by sending the plastic id and step in an AliasManagmentBody through callApi
 * with the error mapper, returning the response mapped to the domain model.
 */
package com.bank.data.repository

import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApi
import com.bank.data.network.model.alias.AliasManagmentBody
import com.bank.domain.repository.AliasRepository

class AliasRepositoryImpl (
    private val networkApi: NetworkApi,
    private val mapper: CloudErrorMapper,
) : AliasRepository {
    override suspend fun aliasCheck(plasticId: String, step: String) = callApi(mapper) {
        networkApi.aliasCheck(AliasManagmentBody(plasticId, step)).mapToDomainModel()
    }
}
