/*
 * Turns the accounts-for-card network reply into the domain AccountsForCard model. The outer
 * response hands off to its nested data holder, which maps each CurrencyAccountData entry to a
 * CurrencyAccount. Missing values at every level become defaults instead of nulls.
 */
package com.bank.data.network.model.account

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.account.AccountsForCard
import com.bank.domain.model.account.CurrencyAccount

data class GetAccountsForCardListResponse(
    override val errors: List<ErrorApi>?,
    val data: AccountsForCardData?
) : BaseResponse(), DomainMapper<AccountsForCard> {

    override fun mapToDomainModel(): AccountsForCard {
        // Absent data falls back to AccountsForCard's no-argument constructor.
        return data?.mapToDomainModel() ?: AccountsForCard()
    }

    data class AccountsForCardData(
        val accountForCardList: List<CurrencyAccountData>?
    ) : DomainMapper<AccountsForCard> {

        override fun mapToDomainModel(): AccountsForCard {
            // A null list becomes empty, and entry order is kept.
            return AccountsForCard(accountForCardList?.map { it.mapToDomainModel() } ?: emptyList())
        }
    }

    data class CurrencyAccountData(
        val accountID: Int?,
        val accountIban: String?,
        val currencyCode: String?,
        val currencyISO: String?,
        val isAccountDefault: Boolean?
    ) : DomainMapper<CurrencyAccount> {

        override fun mapToDomainModel(): CurrencyAccount {
            // Null fields become 0, an empty string or false, so an entry with no ID gets
            // accountID 0.
            return CurrencyAccount(
                accountID = accountID ?: 0,
                accountIban = accountIban.orEmpty(),
                currencyCode = currencyCode.orEmpty(),
                currencyISO = currencyISO.orEmpty(),
                isAccountDefault = isAccountDefault ?: false
            )
        }
    }
}
