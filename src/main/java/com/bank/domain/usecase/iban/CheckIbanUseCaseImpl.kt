/*
 * Implements the IBAN use cases by wrapping each P2pRepository call in a cold flow. Each flow
 * first emits a loading Result and then the outcome. checkOkpo and getStructuredDescription unpack
 * the repository Result and re-emit it as success or failure. invoke emits the repository Result
 * unchanged. Only getStructuredDescription and invoke switch to the io dispatcher.
 */
package com.bank.domain.usecase.iban

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.iban.Iban
import com.bank.domain.model.iban.StructuredDescriptionFields
import com.bank.domain.repository.P2pRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CheckIbanUseCaseImpl(
    private val p2pRepository: P2pRepository,
    private val dispatcher: CoroutineDispatcher,
) : CheckIbanUseCase {
    /**
     * No flowOn is applied here, so the repository call runs in the collector's coroutine context.
     */
    override fun checkOkpo(okpo: List<String>): Flow<Result<Unit>> = flow {
        emit(Result.loading())
        val actualResult = p2pRepository.checkOkpo(okpo)
        // Any status other than SUCCESS or ERROR emits nothing after loading. The !! throws if the
        // matching data or error is null.
        when (actualResult.status) {
            Result.Status.SUCCESS -> emit(Result.success(actualResult.data!!))
            Result.Status.ERROR -> emit(Result.failure(actualResult.error!!, null))
            else -> {}
        }
    }

    override fun getStructuredDescription(structuredDescriptionFields: StructuredDescriptionFields): Flow<Result<String>> =
        flow {
            emit(Result.loading())
            val actualResult = p2pRepository.getStructuredDescription(
                structuredDescriptionFields.code,
                structuredDescriptionFields.fields.toList(),
            )
            when (actualResult.status) {
                Result.Status.SUCCESS -> emit(Result.success(actualResult.data!!))
                Result.Status.ERROR -> emit(Result.failure(actualResult.error!!, null))
                else -> {}
            }
        }.flowOn(dispatcher.io)

    override fun invoke(iban: String): Flow<Result<Iban>> = flow {
        emit(Result.loading())
        // The repository Result is passed through as-is, whatever status it carries.
        emit(p2pRepository.checkIban(iban))
    }
        .flowOn(dispatcher.io)
}
