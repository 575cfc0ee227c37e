/*
 * Stores one account's transaction as a Room row and maps it to TransactionDomainData. Both
 * embedded objects become prefixed columns, and each maps itself.
 */
package com.bank.data.database.enity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import com.bank.data.common.DomainMapper
import com.bank.domain.model.transaction.TransactionDomainData

/**
 * Because the key pairs id with idAccount, the same transaction id can appear once per account.
 * The index leads with idAccount, then the timestamps.
 */
@Entity(
    tableName = "transactions_accounts",
    primaryKeys = ["id", "idAccount"],
    indices = [Index(
        value = ["idAccount", "tsCreated",
            "tsChanged"]
    )],
)
data class TransactionEntityAccount(
    var idAccount: String,
    @Embedded(prefix = "balancesentityaccount")
    val balances: BalancesEntityAccount,
    @Embedded(prefix = "displayedentityaccount")
    val displayedData: DisplayedEntityAccount,
    val id: String,
    val isHold: Boolean,
    val isRepeat: Boolean,
    val operCurrencyAmount: Double,
    val operCurrencyCode: String,
    val operCurrencyISO: String,
    val receiver: String,
    val sender: String?,
    val status: String,
    val tsCreated: Int,
    val tsChanged: Int,
    val operStatus: String?,
    val installmentAvailable: Boolean?,
    val operId: Int?,
    val transactionId: Int?
) : DomainMapper<TransactionDomainData> {
    /**
     * Arguments bind by position, so amount comes before isHold here. The sixteenth is always
     * false. A null installmentAvailable becomes false, and a null operId or transactionId becomes
     * 0.
     */
    override fun mapToDomainModel() =
        TransactionDomainData(
            idAccount,
            balances.mapToDomainModel(),
            displayedData.mapToDomainModel(),
            id,
            operCurrencyAmount,
            operCurrencyCode,
            operCurrencyISO,
            isHold,
            isRepeat,
            receiver,
            sender,
            status,
            tsCreated,
            tsChanged,
            operStatus,
            false,
            installmentAvailable ?: false,
            operId ?: 0,
            transactionId ?: 0
        )
}
