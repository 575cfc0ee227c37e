/*
 * Maps one account transaction from the network into a TransactionEntityAccount row. The nested
 * balances and displayed data are converted by their own mappers, and the other fields are copied
 * unchanged.
 */
package com.bank.data.network.model.transactions

import com.bank.data.common.RoomMapperWithParam
import com.bank.data.database.enity.TransactionEntityAccount

data class TransactionAcoountResponseData(
    val balances: BalancesAccountResponse,
    val displayedData: DisplayedAccountResponse,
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
) : RoomMapperWithParam<TransactionEntityAccount> {
    /**
     * The param must be a String, because the cast throws ClassCastException for any other type.
     * TransactionAccountResponse passes its requestId here, and it is stored as idAccount.
     */
    override fun mapToRoomModel(param: Any): TransactionEntityAccount {
        // When operId or transactionId is missing it is stored as 0, so a null becomes 0 in the
        // row. sender, operStatus and installmentAvailable stay nullable.
        return TransactionEntityAccount(
            idAccount = param as String,
            balances = balances.mapToRoomModel(),
            displayedData = displayedData.mapToRoomModel(),
            id = id,
            isHold = isHold,
            isRepeat = isRepeat,
            operCurrencyAmount = operCurrencyAmount,
            operCurrencyCode = operCurrencyCode,
            operCurrencyISO = operCurrencyISO,
            receiver = receiver,
            sender = sender,
            status = status,
            tsCreated = tsCreated,
            tsChanged = tsChanged,
            operStatus = operStatus,
            installmentAvailable = installmentAvailable,
            operId = operId ?: 0,
            transactionId = transactionId ?: 0
        )
    }
}
