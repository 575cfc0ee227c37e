/*
 * Fetches address reference data (city types, districts, cities) from the network API; each call
 * runs inside callApi with the error mapper and converts the response with mapToDomainModel.
 */
package com.bank.data.repository

import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApi
import com.bank.domain.repository.AddressBookRepository

class AddressBookRepositoryImpl(
    private val networkApi: NetworkApi,
    private val mapper: CloudErrorMapper,
) : AddressBookRepository {

    override suspend fun getCityTypes(districtId: String) = callApi(mapper) {
        networkApi.getCityTypes(districtId).mapToDomainModel()
    }

    override suspend fun getDistrict(regionId: String) = callApi(mapper) {
        networkApi.getDistrict(regionId).mapToDomainModel()
    }

    /**
     * A null districtId or city_type_id is passed to the API unchanged.
     */
    override suspend fun getCity(regionId: String, districtId: String?, city_type_id: String?) = callApi(mapper) {
        networkApi.getCity(regionId, districtId, city_type_id).mapToDomainModel()
    }

}
