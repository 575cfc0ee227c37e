/*
 * Supplies SWIFT requisites through two flows that differ only in their source: account lookups go
 * to the account repository and card lookups to the card repository. Each flow emits loading, then
 * maps the repository result's status to success or failure, and flowOn moves the upstream work to
 * the io dispatcher.
 */
package com.bank.domain.usecase.card

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.card.SwiftRequisites
import com.bank.domain.repository.AccountRepository
import com.bank.domain.repository.CardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetCardSwiftRequisitesUseCaseImpl constructor(
    private val cardRepository: CardRepository,
    private val accountRepository: AccountRepository,
    private val dispatcher: CoroutineDispatcher,
) : GetCardSwiftRequisitesUseCase {
    override fun getAccountRequisites(accountId: String): Flow<Result<SwiftRequisites>> =
        flow {
            emit(Result.loading())
            // Each collection repeats this request, since nothing is cached here.
            val result = accountRepository.getAccountSwiftRequisites(accountId)
            if (result.status == Result.Status.SUCCESS) {
                emit(Result.success(result.data!!))
            }
            // These are two separate checks rather than if/else, so a status other than SUCCESS or
            // ERROR emits nothing after loading.
            if (result.status == Result.Status.ERROR) {
                emit(Result.failure(result.error!!, null))
            }
        }.flowOn(dispatcher.io)

    override fun getCardRequisites(cardId: String): Flow<Result<SwiftRequisites>> = flow {
        emit(Result.loading())
        val result = cardRepository.getCardSwiftRequisites(cardId)
        if (result.status == Result.Status.SUCCESS) {
            emit(Result.success(result.data!!))
        }
        if (result.status == Result.Status.ERROR) {
            emit(Result.failure(result.error!!, null))
        }
    }.flowOn(dispatcher.io)
}
