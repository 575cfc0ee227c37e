/*
 * Fetches tariff data for an optional screen code as a cold flow: loading first, then one
 * repository call on the io dispatcher whose status becomes a success or failure.
 */
package com.bank.domain.usecase.tariffs

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.triffs.TariffsData
import com.bank.domain.repository.TariffsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetTariffsUseCaseImpl(
    private val tariffsRepository: TariffsRepository,
    private val dispatcher: CoroutineDispatcher
) : GetTariffsUseCase {

    override fun invoke(screenCode: String?): Flow<Result<TariffsData>> {
        return flow {
            emit(Result.loading())

            val response = tariffsRepository.getTariffs(screenCode)
            if (response.status == Result.Status.SUCCESS) {
                emit(Result.success(response.data!!))
            }
            if (response.status == Result.Status.ERROR) {
                // The error must be non-null on ERROR, else the !! throws; failure gets null as
                // its second argument.
                emit(Result.failure(response.error!!, null))
            }
        }.flowOn(dispatcher.io)
    }
}
