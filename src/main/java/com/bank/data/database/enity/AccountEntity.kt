/*
 * Holds one row of the Room "account" table and turns it into the domain Account, replacing each
 * null column with an empty string, zero, empty list or default-constructed object. Nested parts
 * (product, bank info, balances, settings, display info, cards) each convert themselves, and only
 * display info and cards are given SecurePrefs for that.
 */
package com.bank.data.database.enity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bank.data.common.DomainWithSettingsMapper
import com.bank.data.preferences.SecurePrefs
import com.bank.domain.model.account.Account
import com.bank.domain.model.account.Balances
import com.bank.domain.model.account.BankInfo
import com.bank.domain.model.account.DatumSettings
import com.bank.domain.model.account.DisplayedInfo
import com.bank.domain.model.account.Product

@Entity(
    tableName = "account",
)
data class AccountEntity(
    @PrimaryKey val id: String,
    val order: Long?,
    val iban: String?,
    val product: AccountProductRoom?,
    val bankInfo: AccountBankInfoRoom?,
    val displayedInfo: AccountDisplayedInfoRoom?,
    val balances: AccountBalancesRoom?,
    val settings: AccountDatumSettingsRoom?,
    val cards: List<AccountCardRoom>?,
    val status: String?,
    val contractTariffID: Int?,
    val globalLimitChangeItemCreditCardUsedLimit: Double?,
) : DomainWithSettingsMapper<Account> {
    /**
     * A row with only an id still maps: a null order becomes 0L and null cards become an empty
     * list. The credit-card used limit is the one value passed through unchanged, so it stays null
     * when absent.
     */
    override fun mapToDomainModel(securePrefs: SecurePrefs): Account {
        return Account(
            id,
            order = order ?: 0L,
            iban = iban ?: "",
            product = product?.mapToDomainModel() ?: Product(),
            bankInfo = bankInfo?.mapToDomainModel() ?: BankInfo(),
            displayedInfo = displayedInfo?.mapToDomainModel(securePrefs) ?: DisplayedInfo(),
            balances = balances?.mapToDomainModel() ?: Balances(),
            settings = settings?.mapToDomainModel() ?: DatumSettings(),
            cards = cards?.map { it.mapToDomainModel(securePrefs) } ?: emptyList(),
            status = status ?: "",
            contractTariffID = contractTariffID ?: 0,
            globalLimitChangeItemCreditCardUsedLimit = globalLimitChangeItemCreditCardUsedLimit,
        )
    }
}
