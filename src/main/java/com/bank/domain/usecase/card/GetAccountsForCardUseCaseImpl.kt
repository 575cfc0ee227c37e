/*
 * Wraps the card repository's accounts lookup in a flow that emits loading first, then success or
 * failure based on the result's status, with the repository call moved to the io dispatcher by
 * flowOn.
 */
package com.bank.domain.usecase.card

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.account.AccountsForCard
import com.bank.domain.repository.CardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetAccountsForCardUseCaseImpl constructor(
    private val cardRepository: CardRepository,
    private val dispatcher: CoroutineDispatcher,
) : GetAccountsForCardUseCase {
    override fun invoke(plasticId: String): Flow<Result<AccountsForCard>> {
        return flow {
            emit(Result.loading())
            // Each collection of the flow triggers a new repository call.
            val result = cardRepository.getAccountsForCard(plasticId)
            // Relies on data being set whenever status is SUCCESS, since !! rejects null; a status
            // other than SUCCESS or ERROR leaves loading as the only item.
            if (result.status == Result.Status.SUCCESS) {
                with(result.data!!) {
                    emit(Result.success(this))
                }
            }
            if (result.status == Result.Status.ERROR) {
                with(result.error!!) {
                    emit(Result.failure(this, null))
                }
            }
        }
            .flowOn(dispatcher.io)
    }
}
