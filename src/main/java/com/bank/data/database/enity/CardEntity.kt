/*
 * Holds one card as a row of the card table and converts it into the domain Card. Apart from id,
 * every column is nullable. Nested parts are separate Room types that each convert themselves, and
 * mapToDomainModel calls them and fills in defaults where values are missing.
 */
package com.bank.data.database.enity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bank.data.common.DomainWithSettingsMapper
import com.bank.data.preferences.SecurePrefs
import com.bank.domain.model.card.Balances
import com.bank.domain.model.card.BankInfo
import com.bank.domain.model.card.Card
import com.bank.domain.model.card.Data
import com.bank.domain.model.card.DisplayedInfo
import com.bank.domain.model.card.Product
import com.bank.domain.model.card.Settings
import com.bank.domain.model.card.Token
import com.bank.domain.model.credit.InstallmentHeaderItem

@Entity(tableName = "card")
data class CardEntity(

    @PrimaryKey
    val id: String,
    val order: Long?,
    val iban: String?,
    val ownerId: String?,
    val ownerName: String?,
    val product: ProductRoom?,
    val bankInfo: BankInfoRoom?,
    val displayedInfo: DisplayedInfoRoom?,
    val balances: BalancesRoom?,
    val token: TokenRoom?,
    val settings: SettingsRoom?,
    val data: DataRoom?,
    val status: String?,
    val statusId: Int?,
    val limits: List<LimitRoom>?,
    val accounts: List<AccountForCurrencyRoom>?,
    var frozenText: String?,
    val installmentHeaderItem: InstallmentHeaderItemRoom?

) : DomainWithSettingsMapper<Card> {


    /**
     * Missing numbers become 0, missing strings become empty, missing lists become empty lists,
     * and missing nested objects become default-constructed domain objects. For example, a row
     * with null order and null limits gives order 0 and no limits. Only installmentHeaderItem
     * stays null when absent, and only displayedInfo receives securePrefs.
     */
    override fun mapToDomainModel(securePrefs: SecurePrefs): Card {
        // The stored frozenText column feeds the domain field frozenLimitText, so a rename on
        // either side must keep this pairing.
        return Card(
            id = id,
            order = order ?: 0L,
            iban = iban.orEmpty(),
            ownerId = ownerId.orEmpty(),
            ownerName = ownerName.orEmpty(),
            product = product?.mapToDomainModel() ?: Product(),
            bankInfo = bankInfo?.mapToDomainModel() ?: BankInfo(),
            displayedInfo = displayedInfo?.mapToDomainModel(securePrefs) ?: DisplayedInfo(),
            balances = balances?.mapToDomainModel() ?: Balances(),
            token = token?.mapToDomainModel() ?: Token(),
            settings = settings?.mapToDomainModel() ?: Settings(),
            data = data?.mapToDomainModel() ?: Data(),
            status = status.orEmpty(),
            statusId = statusId ?: 0,
            limits = limits?.map { it.mapToDomainModel() } ?: emptyList(),
            accounts = accounts?.map { it.mapToDomainModel() } ?: emptyList(),
            frozenLimitText = frozenText.orEmpty(),
            installmentHeaderItem = installmentHeaderItem?.mapToDomainModel()
        )
    }

}
