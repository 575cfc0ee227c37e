/*
 * Wraps three address-book repository lookups, for districts, city types and cities, in cold
 * flows. Each flow emits a loading result, then calls the repository once and re-emits its outcome
 * as success or failure. Each runs its upstream work on the io dispatcher.
 */
package com.bank.domain.usecase.auth

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.address_book.CityDomain
import com.bank.domain.model.address_book.CityTypeDomain
import com.bank.domain.model.address_book.DistrictDomain
import com.bank.domain.repository.AddressBookRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AddressBookUseCaseImpl(
    private val addressBookRepository: AddressBookRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
) : AddressBookUseCase {

    override fun getCity(regionId: String, districtId: String?, city_type_id: String?)
            : Flow<Result<List<CityDomain>>> = flow {
        // Emitted before the repository call, so collectors see loading first; nothing runs until
        // the flow is collected.
        emit(Result.loading())

        val getCityResult = addressBookRepository.getCity(regionId, districtId, city_type_id)
        // A status other than SUCCESS or ERROR leaves the flow with only the loading result, and
        // the !! throws if a success carries null data.
        if (getCityResult.status == Result.Status.SUCCESS) {
            emit(Result.success(getCityResult.data!!))
        }

        if (getCityResult.status == Result.Status.ERROR) {
            // The failure keeps the repository's error and carries null data.
            emit(Result.failure(getCityResult.error!!, null))
        }
    }.flowOn(coroutineDispatcher.io)

    override fun getCityTypes(districtId: String): Flow<Result<List<CityTypeDomain>>> = flow {
        emit(Result.loading())

        val getCityTypeDomainList = addressBookRepository.getCityTypes(districtId)
        if (getCityTypeDomainList.status == Result.Status.SUCCESS) {
            emit(Result.success(getCityTypeDomainList.data!!))
        }

        if (getCityTypeDomainList.status == Result.Status.ERROR) {
            emit(Result.failure(getCityTypeDomainList.error!!, null))
        }
    }.flowOn(coroutineDispatcher.io)

    override fun getDistrict(regionId: String): Flow<Result<List<DistrictDomain>>> = flow {
        emit(Result.loading())

        val getDistrictList = addressBookRepository.getDistrict(regionId)
        if (getDistrictList.status == Result.Status.SUCCESS) {
            emit(Result.success(getDistrictList.data!!))
        }

        if (getDistrictList.status == Result.Status.ERROR) {
            emit(Result.failure(getDistrictList.error!!, null))
        }
    }.flowOn(coroutineDispatcher.io)
}
