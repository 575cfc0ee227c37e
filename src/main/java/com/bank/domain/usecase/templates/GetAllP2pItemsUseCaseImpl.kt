/*
 * Builds the lists of P2P transfer destinations (cards, accounts, templates and contacts) for a
 * chosen sender and exposes them as flows of Result. invoke combines the sender from
 * SharedEventRepository with the user templates and the contact search flow. For every non-null
 * sender it reloads cards and accounts, filters them by status, sender identity and currency, then
 * adds templates and, for UAH senders, contacts. getP2pItemContacts builds a contacts-only result
 * from the same contact search. Both flows emit a loading Result first and run upstream on the io
 * dispatcher.
 */
package com.bank.domain.usecase.templates

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.extensions.indexesOf
import com.bank.domain.model.Result
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.templates.TemplateOperationType
import com.bank.domain.repository.AccountRepository
import com.bank.domain.repository.CardRepository
import com.bank.domain.repository.SharedEventRepository
import com.bank.domain.repository.TemplatesRepository
import com.bank.domain.utils.PaymentItemMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

class GetAllP2pItemsUseCaseImpl(
    private val cardRepository: CardRepository,
    private val accountRepository: AccountRepository,
    private val templatesRepository: TemplatesRepository,
    private val sharedEventRepository: SharedEventRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
) : GetAllP2pItemsUseCase {

    /**
     * Mutable holder filled step by step: getFilterCardsAndAccounts sets cards and accounts, then
     * invoke sets templates and contacts on the same instance. Any list left unset stays empty.
     */
    data class P2pItems(
        var cards: List<P2pItem> = emptyList(),
        var accounts: List<P2pItem> = emptyList(),
        var templates: List<P2pItem> = emptyList(),
        var contacts: List<P2pItem> = emptyList(),
    ) {
        /**
         * Concatenates in the fixed order cards, accounts, templates, contacts. For example, 2
         * cards, 1 account, 0 templates and 3 contacts give 6 items.
         */
        val all: List<P2pItem>
            get() = listOf(cards, accounts, templates, contacts).flatten()

        val allContacts: List<P2pItem>
            get() = listOf(contacts).flatten()

        /**
         * Same order as all, with templates left out.
         */
        val allWithOutTemplates: List<P2pItem>
            get() = listOf(cards, accounts, contacts).flatten()
    }

    /**
     * Reads every card and account from the repositories on each call, so each new sender emission
     * in invoke triggers fresh reads.
     */
    private suspend fun getFilterCardsAndAccounts(sender: P2pItem): P2pItems {

        val senderId = when (sender) {
            is P2pItem.Payment.Account -> sender.id
            is P2pItem.Payment.Card -> sender.id
            else -> ""
        }

        val senderCurrency = when (sender) {
            is P2pItem.Payment.Account -> sender.currency
            is P2pItem.Payment.Card -> sender.currency
            else -> ""
        }

        val result = P2pItems()

        val allCards = cardRepository.getCardsFromDb()
        val allAccounts = accountRepository.getAccountFromDb()

        allCards.filter {
            // A card passes only with statusId 0 and when the account found through one of its
            // linked IBANs is not in NEED_BLOCK_ACCOUNT_VALUES. If no account matches, find
            // returns null, null is not in the array, and the card is kept.
            it.statusId == 0 &&
                    allAccounts.find { account -> it.accounts.find { cAccount -> cAccount.iban == account.iban }?.iban == account.iban }?.status !in NEED_BLOCK_ACCOUNT_VALUES
        }
            .filter { it.id != senderId }
            .filter {
                // Currency rule: a UAH sender may send to anything; otherwise the target must hold
                // UAH or the sender's own currency. For a USD sender, UAH and USD cards pass and
                // EUR cards are dropped.
                senderCurrency == CURRENCY_UAH
                        || it.balances.currency == CURRENCY_UAH
                        || it.balances.currency == senderCurrency
            }
            .sortedBy { it.settings.order }
            .also {
                if (it.isNotEmpty()) {
                    result.cards = it.map { card -> card.mapToP2pCard() }
                }
            }

        // Blocked accounts are dropped; a default linked account stays only while a card with its IBAN has a non-zero status
        allAccounts.filter { account ->
            when {
                account.status in NEED_BLOCK_ACCOUNT_VALUES || account.settings.isLinkedCard -> {
                    if (account.settings.isLinkedCard) {
                        account.settings.isDefault || account.status in NEED_BLOCK_ACCOUNT_VALUES
                    } else {
                        true
                    }
                }
                else -> false
            }.let {
                // Inverts the first check. A false there (unblocked and either not linked or
                // linked but not default) keeps the account. A true drops it unless it is an
                // unblocked default linked account, which falls to the card check. Example:
                // linked, default, unblocked, and its card has statusId 1, so it is kept; with
                // statusId 0 it is dropped.
                when {
                    !it -> {
                        true
                    }
                    account.status in NEED_BLOCK_ACCOUNT_VALUES || !account.settings.isLinkedCard -> {
                        false
                    }
                    else -> {
                        allCards.any { card -> card.iban == account.iban && card.statusId != 0 }
                    }
                }
            }
        }
            .filter { it.id != senderId }
            .filter {
                // Same currency rule as for cards, applied to account balances.
                senderCurrency == CURRENCY_UAH
                        || it.balances.currency == CURRENCY_UAH
                        || it.balances.currency == senderCurrency
            }
            .sortedBy { it.order }
            .also {
                if (it.isNotEmpty()) {
                    result.accounts = it.map { account -> account.mapToP2pAccount() }
                }
            }

        return result
    }

    /**
     * combine waits until each of the three flows has emitted once, then recomputes on every later
     * emission from any of them. This flow completes only after combine completes.
     */
    override operator fun invoke(): Flow<Result<P2pItems>> = flow {
        emit(Result.loading(null))

        val sharedCard = sharedEventRepository.p2PItem
        val userTemplates = templatesRepository.getUserTemplates()
        val contacts = templatesRepository.searchContactWithPhoneForP2p("")

        combine(
            sharedCard,
            flowOf(userTemplates),
            contacts,
            transform = { sender, templates, contact ->
                if (sender == null) {
                    // No sender is selected yet, so an empty success is returned without touching
                    // the repositories.
                    return@combine Result.success(P2pItems())
                }

                getFilterCardsAndAccounts(sender).apply {

                    // Templates are added only for a SUCCESS result; any other status leaves the
                    // list empty. data is asserted non-null on this branch.
                    if (templates.status == Result.Status.SUCCESS) {
                        val itemsTemplates = templates.data!!
                            .filter {
                                // Only these three transfer operation types are kept, sorted by
                                // name.
                                it.operationType == TemplateOperationType.CDB_IBANK_TRANSFER
                                        || it.operationType == TemplateOperationType.CDB_IBANK_TRANSFER_P2P
                                        || it.operationType == TemplateOperationType.CDB_IBANK_TRANSFER_MOBILE_P2P
                            }
                            .sortedBy { it.name }
                            .map { P2pItem.P2PTemplateItem(it) }

                        if (itemsTemplates.isNotEmpty()) {
                            this.templates = itemsTemplates
                        }
                    }

                    // Contacts are offered only when the sender's currency is UAH; sender kinds
                    // other than Account and Card never get contacts.
                    val isP2pAllow = when (sender) {
                        is P2pItem.Payment.Account -> sender.currency == CURRENCY_UAH
                        is P2pItem.Payment.Card -> sender.currency == CURRENCY_UAH
                        else -> false
                    }

                    if (isP2pAllow) {
                        this.contacts = PaymentItemMapper.prepareDataForP2p(null, contact, true)
                            .map {
                                return@map if (it is P2pItem.Contact) {
                                    // Marker ranges come from indexesOf as (first, last) pairs.
                                    // When indexesOf returns null, the range is set to null too.
                                    it.titleMarkerRange = it.name.indexesOf("", true)
                                        ?.let { range -> Pair(range.first, range.last) }
                                    it.subtitleMarkerRange = it.phone.indexesOf("", true)
                                        ?.let { range -> Pair(range.first, range.last) }
                                    it
                                } else {
                                    it
                                }
                            }
                    } else {
                        // Set explicitly so a non-UAH sender shows no contacts.
                        this.contacts = emptyList()
                    }
                }.let {
                    return@combine Result.success(it)
                }
            },
        ).collect {
            emit(it)
        }

    }.flowOn(coroutineDispatcher.io)

    /**
     * Contacts-only variant. One P2pItems instance is updated and re-emitted for every contacts
     * emission, so collectors receive the same object each time. Its cards, accounts and templates
     * stay empty.
     */
    override fun getP2pItemContacts(): Flow<Result<P2pItems>> = flow {
        emit(Result.loading(null))

        val p2pItems = P2pItems()
        val contacts = templatesRepository.searchContactWithPhoneForP2p("")
        contacts.collect {
            p2pItems.apply {
                this.contacts = PaymentItemMapper.prepareDataForP2p(null, it, true)
                    .map { data ->
                        return@map if (data is P2pItem.Contact) {
                            data.titleMarkerRange = data.name.indexesOf("", true)
                                ?.let { range -> Pair(range.first, range.last) }
                            data.subtitleMarkerRange = data.phone.indexesOf("", true)
                                ?.let { range -> Pair(range.first, range.last) }
                            data
                        } else {
                            data
                        }
                    }
            }.let { result ->
                emit(Result.success(result))
            }
        }
    }.flowOn(coroutineDispatcher.io)

    companion object {
        private const val CURRENCY_UAH = "UAH"

        // Account status codes checked by both the card filter and the account filter.
        private val NEED_BLOCK_ACCOUNT_VALUES = arrayOf("2", "3", "4", "8")
    }
}
