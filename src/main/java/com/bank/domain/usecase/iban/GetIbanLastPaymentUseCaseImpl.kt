/*
 * Fetches recent IBAN payments from IbanPaymentInfoRepository on the io dispatcher. It emits a
 * loading Result first, then the repository's success or failure.
 */
package com.bank.domain.usecase.iban

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.iban.IbanLastPaymentInfo
import com.bank.domain.repository.IbanPaymentInfoRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetIbanLastPaymentUseCaseImpl(
    private val ibanPaymentInfoRepository: IbanPaymentInfoRepository,
    private val dispatcher: CoroutineDispatcher,
): GetIbanLastPaymentUseCase {
    override fun invoke(count: String): Flow<Result<List<IbanLastPaymentInfo>>> =
        flow {
            emit(Result.loading())
            // The count String is forwarded exactly as received, without parsing or validation.
            val actualResponse = ibanPaymentInfoRepository.getIbanLastPayments(count)
            // A status other than SUCCESS or ERROR ends the flow after loading alone. The !!
            // throws if data or error is null for the matching status.
            when (actualResponse.status) {
                Result.Status.SUCCESS -> {
                    emit(Result.success(actualResponse.data!!))
                }

                Result.Status.ERROR -> emit(Result.failure(actualResponse.error!!, null))
                else -> {}
            }
        }.flowOn(dispatcher.io)
}
