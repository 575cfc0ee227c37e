/*
 * Declares address-book lookups, each returning a flow of results: districts by region, city types
 * by district, and cities by region with district and city type ids allowed to be null.
 */
package com.bank.domain.usecase.auth

import com.bank.domain.model.Result
import com.bank.domain.model.address_book.CityDomain
import com.bank.domain.model.address_book.CityTypeDomain
import com.bank.domain.model.address_book.DistrictDomain
import kotlinx.coroutines.flow.Flow

interface AddressBookUseCase {
    fun getDistrict(regionId: String): Flow<Result<List<DistrictDomain>>>
    fun getCity(
        regionId: String,
        districtId: String?,
        city_type_id: String?
    ): Flow<Result<List<CityDomain>>>

    fun getCityTypes(districtId: String): Flow<Result<List<CityTypeDomain>>>
}
