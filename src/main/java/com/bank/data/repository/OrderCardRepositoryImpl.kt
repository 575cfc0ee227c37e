/*
 * Forwards card activation, order-status and card-order requests to NetworkApi. Each call runs
 * inside callApi with the shared CloudErrorMapper and returns the response, converted by
 * mapToDomainModel, inside a Result. The methods hold no state and need no call order.
 */
package com.bank.data.repository

import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApi
import com.bank.domain.model.Result
import com.bank.domain.model.card.ActivateCard
import com.bank.domain.model.card.OrderCard
import com.bank.domain.model.card.OrderCardStatus
import com.bank.domain.repository.OrderCardRepository

internal class OrderCardRepositoryImpl(
    private val networkApi: NetworkApi,
    private val mapper: CloudErrorMapper
) : OrderCardRepository {

    override suspend fun activateCard(plasticId: String): Result<ActivateCard> {
        return callApi(mapper) {
            networkApi.activateCard(plasticId)
                .mapToDomainModel()
        }
    }

    override suspend fun getOrderCardStatus(plasticId: String): Result<OrderCardStatus> {
        return callApi(mapper) {
            networkApi.getOrderCardStatus(plasticId)
                .mapToDomainModel()
        }
    }

    /**
     * Branch id and plastic id go to getOrderCard in that order; both are Strings, so swapping
     * them would still compile.
     */
    override suspend fun orderCard(branchId: String, plasticId: String): Result<OrderCard> {
        return callApi(mapper) {
            networkApi.getOrderCard(branchId, plasticId)
                .mapToDomainModel()
        }
    }
}
