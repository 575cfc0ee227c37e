/*
 * Forwards every argument unchanged to the credit-limit repository inside a flow that emits
 * loading first. It then emits success with only the screen part of the repository data, or
 * failure with its error, and the body runs on the io dispatcher. Navigation events go to the
 * shared event repository from a separate coroutine.
 */
package com.bank.domain.usecase.limits

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.limits.Field
import com.bank.domain.model.limits.IncreaseCreditLimitScreen
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.repository.IncreaseCreditLimitRepository
import com.bank.domain.repository.SharedEventRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class IncreaseCreditLimitUseCaseImpl(
    private val increaseCreditLimitRepository: IncreaseCreditLimitRepository,
    private val sharedEventRepository: SharedEventRepository,
    private val dispatcher: CoroutineDispatcher
) : IncreaseCreditLimitUseCase {

    override fun invoke(
        step: String?,
        creditContractId: Int?,
        orderId: String?,
        plasticId: String?,
        accountNum: String?,
        currencyCode: String?,
        creditLimit: Double?,
        fields: List<Field>?
    ): Flow<Result<IncreaseCreditLimitScreen>> = flow {
        emit(Result.loading())
        val result = increaseCreditLimitRepository.increaseCreditLimit(
            step,
            creditContractId,
            orderId,
            plasticId,
            accountNum,
            currencyCode,
            creditLimit,
            fields
        )
        if(result.status == Result.Status.SUCCESS) emit(Result.success(result.data!!.screen))
        // Statuses other than SUCCESS or ERROR leave the flow with just the loading emission.
        if(result.status == Result.Status.ERROR) emit(Result.failure(result.error!!, null))
    }.flowOn(dispatcher.io)

    override fun putNavigateToMainCardEvent(event: SharedEvent.NavigateToMainCardEvent) {
        // A new scope on the io dispatcher is created for each call, so the method returns before
        // the event is stored and the caller cannot await or cancel it.
        CoroutineScope(dispatcher.io).launch {
            sharedEventRepository.putSharedEvent(event)
        }
    }
}
