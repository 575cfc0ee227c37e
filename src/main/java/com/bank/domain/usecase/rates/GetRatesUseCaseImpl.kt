/*
 * Fetches rates of one type from the repository and streams a loading result, then either the
 * sorted list or the error. The repository call runs on the injected io dispatcher through flowOn.
 */
package com.bank.domain.usecase.rates

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.rates.Rates
import com.bank.domain.repository.RatesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetRatesUseCaseImpl(
    private val ratesRepository: RatesRepository,
    private val dispatcher: CoroutineDispatcher
) : GetRatesUseCase {

    override fun invoke(type: String): Flow<Result<List<Rates>>> = flow {
        emit(Result.loading())
        val result = ratesRepository.getRates(type = type)
        if (result.status == Result.Status.SUCCESS) {
            // Sorted ascending by order, so orders 3, 1, 2 become 1, 2, 3. sortedBy is stable, so
            // equal orders keep the repository's sequence.
            emit(Result.success(data = result.data!!.sortedBy { it.order }))
        }
        if (result.status == Result.Status.ERROR) {
            emit(Result.failure(result.error!!, null))
        }
    }.flowOn(dispatcher.io)
}
