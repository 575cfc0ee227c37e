/*
 * Runs the tariff-detail query as a cold flow: each collection emits loading, calls the repository
 * once on the io dispatcher, then forwards the outcome.
 */
package com.bank.domain.usecase.tariffs

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.triffs.TariffInfo
import com.bank.domain.repository.TariffsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetTariffInfoUseCaseImpl(
    private val tariffsRepository: TariffsRepository,
    private val dispatcher: CoroutineDispatcher
) : GetTariffInfoUseCase {

    override fun invoke(chapterCode: String, productCode: String): Flow<Result<TariffInfo>> {
        return flow {
            emit(Result.loading())

            val response = tariffsRepository.getTariffInfo(chapterCode, productCode)
            if (response.status == Result.Status.SUCCESS) {
                // A SUCCESS response must carry non-null data, else the !! throws inside the flow.
                emit(Result.success(response.data!!))
            }
            // Other statuses emit nothing more, so collectors see only the loading value.
            if (response.status == Result.Status.ERROR) {
                emit(Result.failure(response.error!!, null))
            }
        }.flowOn(dispatcher.io)
    }
}
