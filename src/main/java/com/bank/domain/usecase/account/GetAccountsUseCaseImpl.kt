/*
 * Wraps AccountRepository for account and attached-card queries, moving part of the work onto the
 * IO dispatcher. Room and server loads hand back the repository's flows unchanged. The IBAN lookup
 * re-emits the repository flow's values on dispatcher.io. getAttachedCard emits loading and then
 * calls the repository once, flattening the returned owner and third-party cards into one list of
 * headers and card entries.
 */
package com.bank.domain.usecase.account

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.account.AttachedCards
import com.bank.domain.model.account.AttachedCardsModel
import com.bank.domain.repository.AccountRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetAccountsUseCaseImpl(
    private val accountRepository: AccountRepository,
    private val dispatcher: CoroutineDispatcher
) : GetAccountsUseCase {
    /**
     * Each repository value is re-emitted unchanged, and flowOn runs that upstream collection on
     * dispatcher.io while the collector keeps its own context.
     */
    override fun getAccountDataFromIban(accountIban: String): Flow<Account?> =
        flow {
            accountRepository.getAccountDataFromIban(accountIban).collect {
                emit(it)
            }
        }.flowOn(dispatcher.io)

    override fun getAccountFromRoom(): Flow<Result<List<Account>>> = accountRepository.getAccountFromRoom()

    override fun getAccountFromServer(): Flow<Result<Unit>> = accountRepository.getAccountFromServer()

    override fun getAttachedCard(accountId: String): Flow<Result<List<AttachedCardsModel>>> = flow {
        // Loading is emitted before the repository call, so collectors always see it first.
        emit(Result.loading())
        accountRepository.getAttachedCards(accountId).let { result ->
            when (result.status) {
                Result.Status.SUCCESS -> {
                    // The !! throws if a SUCCESS result carries null data.
                    val attachableCards: AttachedCards = result.data!!
                    val attachedCards = mutableListOf<AttachedCardsModel>()
                    val ownerCards = attachableCards.accountWithCards.ownerCards
                    // The untitled Header is added only when the owner has cards. Sorting by the
                    // Boolean descending puts true first, so [false, true] becomes [true, false].
                    if (ownerCards.isNotEmpty()) {
                        attachedCards.apply {
                            add(AttachedCardsModel.Header())
                            // main card first
                            ownerCards.sortedByDescending { it.isMainCard }.forEach { ownerCard ->
                                add(ownerCard.mapToAttachedCard())
                            }
                        }
                    }
                    // Third-party groups follow the owner block, ordered by name, each as a titled
                    // Header and then its mapped cards.
                    attachableCards.accountWithCards.thirdPartyCards.sortedBy { it.name }.forEach { thirdPatyCard ->
                        attachedCards.apply {
                            add(AttachedCardsModel.Header(thirdPatyCard.name))
                            addAll(thirdPatyCard.cards.map { it.mapToAttachedCard() })
                        }
                    }
                    emit(Result.success(attachedCards))
                }
                Result.Status.ERROR -> {
                    // Any status other than SUCCESS or ERROR emits nothing after the initial
                    // loading.
                    emit(Result.failure(result.error!!, null))
                }
                else -> {}
            }
        }
    }.flowOn(dispatcher.io)
}
