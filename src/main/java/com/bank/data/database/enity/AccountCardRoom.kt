/*
 * Converts a stored card record, whose scalar fields and nested parts are all nullable, into the
 * domain Card. Scalar fields default to an empty string or 0. Each nested part uses its own
 * mapper, and an absent part becomes that domain type's no-argument instance.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainWithSettingsMapper
import com.bank.data.preferences.SecurePrefs
import com.bank.domain.model.account.Card
import com.bank.domain.model.account.CardSettings
import com.bank.domain.model.account.Data
import com.bank.domain.model.account.DisplayedInfo
import com.bank.domain.model.account.Product
import com.bank.domain.model.account.Token
import com.bank.domain.model.account.BankInfo
import com.bank.domain.model.account.Balances

data class AccountCardRoom(
    val id: String?,
    val order: Long?,
    val iban: String?,
    val product: AccountProductRoom?,
    val bankInfo: AccountBankInfoRoom?,
    val displayedInfo: AccountDisplayedInfoRoom?,
    val balances: AccountBalancesRoom?,
    val token: AccountTokenRoom?,
    val settings: CardSettingsRoom?,
    val data: AccountDataRoom?,
    val limits: List<AccountLimitRoom>?,
) : DomainWithSettingsMapper<Card> {

    /**
     * Only the displayed-info mapper receives securePrefs; the other nested parts map without it.
     * A null limits list becomes an empty list, while a list of three limits maps to three domain
     * limits in the same order.
     */
    override fun mapToDomainModel(securePrefs: SecurePrefs): Card {
        return Card(
            id = id ?: "",
            order = order ?: 0,
            iban = iban ?: "",
            product = product?.mapToDomainModel() ?: Product(),
            bankInfo = bankInfo?.mapToDomainModel() ?: BankInfo(),
            displayedInfo = displayedInfo?.mapToDomainModel(securePrefs) ?: DisplayedInfo(),
            balances = balances?.mapToDomainModel() ?: Balances(),
            token = token?.mapToDomainModel() ?: Token(),
            settings = settings?.mapToDomainModel() ?: CardSettings(),
            data = data?.mapToDomainModel() ?: Data(),
            limits = limits?.map { it.mapToDomainModel() } ?: emptyList()
        )
    }
}
