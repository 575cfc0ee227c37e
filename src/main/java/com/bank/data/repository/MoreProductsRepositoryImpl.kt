/*
 * Serves more products for a reference from the network API, mapping the response with
 * mapToDomainModel inside mapper.callApi and returning that Result.
 */
package com.bank.data.repository

import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.callApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.model.credit.InfoRequest
import com.bank.domain.model.Result
import com.bank.domain.model.moreproducts.MoreProducts
import com.bank.domain.repository.MoreProductsRepository

class MoreProductsRepositoryImpl(
    private val networkApi: NetworkApi,
    private val mapper: CloudErrorMapper
) :
    MoreProductsRepository {
    override suspend fun getMoreProducts(ref: String): Result<MoreProducts> {
        return mapper.callApi {
            // The ref goes out as the ref field of an InfoRequest taken from the credit network
            // models.
            networkApi.getMoreProducts(InfoRequest(ref = ref)).mapToDomainModel()
        }
    }
}
