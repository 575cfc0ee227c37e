/*
 * Builds the lists a peer-to-peer transfer screen picks from, using the user's cards, accounts and
 * saved templates held by the repositories. Each public call returns a cold flow that first emits
 * a loading result and then, in most cases, a success or failure, with repository work moved to
 * the io dispatcher. The main list puts templates first, then cards, then accounts, and each group
 * gets its title item only when it is non-empty. A second call returns raw Card and Account models
 * under the same filters, and a third resolves one template to the card or account it targets.
 */
package com.bank.domain.usecase.p2p

import android.os.Parcelable

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.ErrorCancel
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.templates.TemplateOperationType
import com.bank.domain.model.templates.TemplateParams
import com.bank.domain.model.templates.TemplateReceiverType
import com.bank.domain.repository.AccountRepository
import com.bank.domain.repository.CardRepository
import com.bank.domain.repository.TemplatesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetP2pItemsUseCaseImpl(
    private val cardRepository: CardRepository,
    private val accountRepository: AccountRepository,
    private val templatesRepository: TemplatesRepository,
    private val dispatcher: CoroutineDispatcher,
) : P2pGetItemsUseCase {

    /**
     * Cards and accounts are appended first and templates are then inserted at index 0. For
     * example, 2 templates, 3 active cards and 1 account give 3 + 4 + 2 = 9 items, each count
     * including its group's title.
     */
    override operator fun invoke(): Flow<Result<List<P2pItem>>> = flow {
        emit(Result.loading())
        val result = mutableListOf<P2pItem>()
        result.addAll(getCards())
        result.addAll(getAccounts())
        val templatesList = getP2pTemplates()
        // Templates are placed at the top of the list
        result.addAll(0, templatesList)
        emit(Result.success(result))
    }.flowOn(dispatcher.io)

    /**
     * Uses the same filters as the main list but adds no titles and does no mapping, so Card and
     * Account objects share one Parcelable list and callers must check each element's type.
     */
    override fun getCardsAndAccountsFromDb(): Flow<Result<List<Parcelable>>> = flow {
        emit(Result.loading())
        val result: MutableList<Parcelable> = mutableListOf()
        result.addAll(getListCardsFromDb())
        result.addAll(getListAccountsFromDb())
        emit(Result.success(result))
    }.flowOn(dispatcher.io)

    /**
     * Only TransferParams and OtherCardTopup are resolved. For any other TemplateParams subtype,
     * the flow completes after emitting only the loading result.
     */
    override fun getP2pItemFromTemplate(tp: TemplateParams): Flow<Result<P2pItem>> = flow {
        emit(Result.loading())
        when (tp) {
            is TemplateParams.TransferParams -> {
                when (tp.receiverType) {
                    TemplateReceiverType.Card -> {
                        // The card id is matched against every stored card, not only the statusId
                        // 0 cards shown in the main list. If nothing matches, the flow emits a
                        // failure with ErrorCancel and null data.
                        val selectedCard = cardRepository.getCardsFromDb().map { it.mapToP2pCard() }
                            .find { it.id == tp.receiverId }
                        if (selectedCard != null) emit(Result.success(selectedCard)) else emit(
                            Result.failure(
                                Result.Error(
                                    ErrorCancel
                                ),
                                null
                            )
                        )
                    }
                    TemplateReceiverType.Account -> {
                        // Account receivers are matched by IBAN rather than by id, so receiverId
                        // must hold the IBAN in this branch.
                        val selectedAccount =
                            accountRepository.getAccountFromDb().map { it.mapToP2pAccount() }
                                .find { it.iban == tp.receiverId }
                        if (selectedAccount != null) emit(Result.success(selectedAccount)) else emit(
                            Result.failure(
                                Result.Error(
                                    ErrorCancel
                                ),
                                null
                            )
                        )
                    }
                }
            }
            is TemplateParams.OtherCardTopup -> {
                val selectedCard = cardRepository.getCardsFromDb().map { it.mapToP2pCard() }
                    .find { it.id == tp.receiverId }
                if (selectedCard != null) emit(Result.success(selectedCard)) else emit(
                    Result.failure(
                        Result.Error(
                            ErrorCancel
                        ),
                        null
                    )
                )
            }
            else -> Unit
        }
    }.flowOn(dispatcher.io)

    private suspend fun getCards(): List<P2pItem> {
        val result = mutableListOf<P2pItem>()
        val cardResponse = cardRepository.getCardsFromDb()
        // Only cards with statusId 0 are kept, and this happens before the emptiness check. If
        // every card has another status, the card section, including its title, is left out.
        val filtered = cardResponse.filter { it.statusId == 0 }
        if (filtered.isNotEmpty()) {
            result.add(P2pItem.TitleMyCards)
            result.addAll(filtered.map { it.mapToP2pCard() })
        }
        return result
    }

    private suspend fun getListCardsFromDb(): List<Card> {
        val result: MutableList<Card> = mutableListOf()
        val cardResponse = cardRepository.getCardsFromDb()
        val filtered = cardResponse.filter { it.statusId == 0 }
        if (filtered.isNotEmpty()) {
            result.addAll(filtered)
        }
        return result
    }

    private suspend fun getAccounts(): List<P2pItem> {
        val result = mutableListOf<P2pItem>()
        // Only accounts whose settings.isLinkedCard is false are offered. getListAccountsFromDb
        // applies the same filter, so the two lists agree.
        val accounts = accountRepository.getAccountFromDb().filter { !it.settings.isLinkedCard }
        if (accounts.isNotEmpty()) {
            result.add(P2pItem.TitleMyAccounts)
            result.addAll(accounts.map { it.mapToP2pAccount() })
        }
        return result
    }

    private suspend fun getListAccountsFromDb(): List<Account> {
        val result: MutableList<Account> = mutableListOf()
        val accounts = accountRepository.getAccountFromDb().filter { !it.settings.isLinkedCard }
        if (accounts.isNotEmpty()) {
            result.addAll(accounts)
        }
        return result
    }

    private suspend fun getP2pTemplates(): List<P2pItem> {
        val result = mutableListOf<P2pItem>()
        val templatesResponse = templatesRepository.getUserTemplates()
        // A non-success template response yields an empty list instead of an error, so the main
        // flow still succeeds with cards and accounts. The !! relies on a success result carrying
        // non-null data.
        if (templatesResponse.status == Result.Status.SUCCESS) {
            val templates =
                templatesResponse.data!!.filter { it.operationType == TemplateOperationType.CDB_IBANK_TRANSFER_P2P || it.operationType == TemplateOperationType.CDB_IBANK_TRANSFER || it.operationType == TemplateOperationType.CDB_IBANK_TRANSFER_MOBILE_P2P }
            if (templates.isNotEmpty()) {
                result.add(P2pItem.TitleMyTemplates)
                result += templates.map { P2pItem.P2PTemplateItem(it) }
            }
        }
        return result
    }
}
