/*
 * Stores card transactions in the Room table transactions_cards, one row per pair of transaction
 * id and card id, so the same id may appear under several cards. Balances and displayed data are
 * flattened into prefixed columns of the same row. mapToDomainModel turns a row into
 * TransactionDomainData, delegating the nested parts to their own mappers.
 */
package com.bank.data.database.enity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import com.bank.data.common.DomainMapper
import com.bank.domain.model.transaction.TransactionDomainData

@Entity(
    tableName = "transactions_cards",
    primaryKeys = ["id", "idCard"],
    indices = [Index(value = ["idCard", "tsCreated", "tsChanged"])]
)
data class TransactionEntityCard(
    var idCard: String,
    @Embedded(prefix = "balancesentitycard")
    val balances: BalancesEntityCard,
    @Embedded(prefix = "displayedentitycard")
    val displayedData: DisplayedEntityCard,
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
    val transactionId: Int?,
) : DomainMapper<TransactionDomainData> {
    /**
     * Null optional columns become false or 0 here, so a stored 0 and a missing value look the
     * same in the domain model.
     */
    override fun mapToDomainModel() = TransactionDomainData(
        idCardOrAccount = idCard,
        balances = balances.mapToDomainModel(),
        displayedData = displayedData.mapToDomainModel(),
        id = id,
        operCurrencyAmount = operCurrencyAmount,
        operCurrencyCode = operCurrencyCode,
        operCurrencyISO = operCurrencyISO,
        isHold = isHold,
        isRepeat = isRepeat,
        receiver = receiver,
        sender = sender,
        status = status,
        tsCreated = tsCreated,
        tsChanged = tsChanged,
        operStatus = operStatus,
        installmentAvailable = installmentAvailable ?: false,
        operId = operId ?: 0,
        transactionId = transactionId ?: 0,
    )
}
