/*
 * Combines card and account data: the local read chains the card flow into the account flow and
 * pairs their latest lists, the server refresh runs both fetches together, and the main-screen P2P
 * item passes through a shared event repository.
 */
package com.bank.domain.usecase.accountandcard

import kotlinx.coroutines.flow.filterNotNull
import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.repository.AccountRepository
import com.bank.domain.repository.CardRepository
import com.bank.domain.repository.SharedEventRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge

class GetAccountsAndCardsUseCaseImpl(
    private val cardRepository: CardRepository,
    private val accountRepository: AccountRepository,
    private val sharedEventRepository: SharedEventRepository,
    private val dispatcher: CoroutineDispatcher,
) : GetCardsAndAccountsUseCase {

    /**
     * Emits nothing until cards arrive non-empty; each new card list cancels and restarts the
     * account collection, and each account emission yields one pairing, e.g. 2 cards then 3
     * accounts give CardsAndAccounts(2, 3).
     */
    override fun getCardsAndAccountFromRoom(): Flow<Result<CardsAndAccounts>> {
        // Latest values shared between the chained flatMapLatest stages
        var cardList: List<Card> = emptyList()
        var accList: List<Account> = emptyList()
        return cardRepository.getCardsFromRoom()
            .filter { it.isNotEmpty() }
            .flatMapLatest { cards ->
                cardList = cards
                // cardList is set before this account flow is collected, so the next stage reads
                // the cards that started it.
                accountRepository.getAccountFromRoom()
            }
            .flatMapLatest { result ->
                accList = result.data ?: emptyList()
                // Null account data becomes an empty list, and the result is still emitted as a
                // success.
                flowOf(
                    Result.success(
                        CardsAndAccounts(
                            cardList,
                            accList,
                        ),
                    ),
                )
            }
            .flowOn(dispatcher.io)
    }

    override fun getCardsAndAccountFromServer(isOnlyAccount: Boolean): Flow<Result<Unit>> {
        // Both fetches run concurrently and their results interleave in arrival order, so a Result
        // does not say which repository sent it.
        return merge(
            cardRepository.getCardsFromServer(),
            accountRepository.getAccountFromServer(isOnlyAccount),
        )
    }

    override fun getCardsFromServer(): Flow<Result<Unit>> {
        return cardRepository.getCardsFromServer()
    }

    override fun getMainScreenP2PItem(): Flow<P2pItem> {
            // Nulls are dropped, so collectors wait until an item has been set.
            return sharedEventRepository.p2PItem.filterNotNull()
    }

    override suspend fun setMainScreenP2PItem(p2pItem: P2pItem) {
        sharedEventRepository.setMainScreenP2PItem(p2pItem)
    }
}
