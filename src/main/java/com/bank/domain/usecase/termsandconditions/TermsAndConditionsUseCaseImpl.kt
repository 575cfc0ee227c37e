/*
 * Turns one repository result into a flow that emits a loading state first, then success or
 * failure. The repository call runs on the io dispatcher.
 */
package com.bank.domain.usecase.termsandconditions

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.credit.CreditMarketingInfo
import com.bank.domain.repository.TermsAndConditionsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TermsAndConditionsUseCaseImpl(
    private val termsAndCondRepository: TermsAndConditionsRepository,
    private val dispatcher: CoroutineDispatcher
) : TermsAndConditionsUseCase {

    override fun getTermsAndConditions(ref: String): Flow<Result<CreditMarketingInfo?>> = flow {
        emit(Result.loading())
        val result = termsAndCondRepository.getTermsAndConditionsInfo(ref)
        // A status other than SUCCESS or ERROR emits nothing after loading. The !! asserts
        // non-null data or error, and throws if it is null.
        if (result.status == Result.Status.SUCCESS) {
            emit(Result.success(result.data!!))
        }
        if (result.status == Result.Status.ERROR) {
            emit(Result.failure(result.error!!, null))
        }
    }.flowOn(dispatcher.io)
}
