/*
 * Turns one repository lookup of promo info into a flow that first emits a loading result, then
 * the repository outcome as success or failure. The whole body, including the repository call,
 * runs on the injected io dispatcher via flowOn.
 */
package com.bank.domain.usecase.promo

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.promo.Promo
import com.bank.domain.repository.PromoRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PromoUseCaseImpl(
    private val repository: PromoRepository,
    private val dispatcher: CoroutineDispatcher
) : PromoUseCase {

    /**
     * If the repository reports any status other than SUCCESS or ERROR, collectors see only the
     * loading emission.
     */
    override operator fun invoke(ref: String): Flow<Result<Promo>> = flow {
        emit(Result.loading())

        val result = repository.getPromoInfo(ref)

        if (result.status == Result.Status.SUCCESS) {
            emit(Result.success(data = result.data!!))
        }

        if (result.status == Result.Status.ERROR) {
            emit(Result.failure(result.error!!, null))
        }
    }.flowOn(dispatcher.io)

}
