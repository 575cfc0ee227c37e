/*
 * Declares three suspend lookups for districts, cities and city types, each wrapped in Result.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.address_book.CityDomain
import com.bank.domain.model.address_book.CityTypeDomain
import com.bank.domain.model.address_book.DistrictDomain

interface AddressBookRepository {
    suspend fun getDistrict(regionId: String): Result<List<DistrictDomain>>
    /**
     * districtId and city_type_id are nullable, so only regionId must be supplied.
     */
    suspend fun getCity(regionId: String, districtId: String?, city_type_id: String?): Result<List<CityDomain>>
    suspend fun getCityTypes(districtId: String): Result<List<CityTypeDomain>>
}
