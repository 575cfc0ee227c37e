/*
 * Converts one card transaction received from the network into a TransactionEntityCard for Room
 * storage. It tags the entity with the card it belongs to and hands the nested balances and
 * displayed data to their own mappers.
 */
package com.bank.data.network.model.transactions

import com.bank.data.common.RoomMapperWithParam
import com.bank.data.database.enity.TransactionEntityCard

data class TransactionCardResponseData(
    val balances: BalancesCardResponse,
    val displayedData: DisplayedCardResponse,
    val id: String,
    val isHold: Boolean,
    val isRepeat: Boolean,
    val operCurrencyAmount: Double?,
    val operCurrencyCode: String?,
    val operCurrencyISO: String?,
    val receiver: String,
    val sender: String?,
    val status: String,
    val tsCreated: Int,
    val tsChanged: Int,
    val operStatus: String?,
    val installmentAvailable: Boolean?,
    val operId: Int?,
    val transactionId: Int?,
) : RoomMapperWithParam<TransactionEntityCard> {
    /**
     * The param must be a String holding the card id, or the cast throws ClassCastException. Null
     * optional fields get defaults: amount 0.0, empty currency code and ISO, installment flag
     * false, operId and transactionId 0. Sender and operStatus stay null.
     */
    override fun mapToRoomModel(param: Any) : TransactionEntityCard{
        return TransactionEntityCard(
            idCard = param as String,
            balances = balances.mapToRoomModel(),
            displayedData = displayedData.mapToRoomModel(),
            id = id,
            isHold = isHold,
            isRepeat = isRepeat,
            operCurrencyAmount = operCurrencyAmount ?: 0.0,
            operCurrencyCode = operCurrencyCode ?: "",
            operCurrencyISO = operCurrencyISO ?: "",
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
}
