/*
 * Immutable state of a peer-to-peer transfer form, holding sender, receiver, amount and
 * description data along with exchange and payee flags. Data-class equality and copy cover every
 * field, and toString is written out by hand.
 */
package com.bank

import com.bank.domain.model.p2p.ActualPayee
import com.bank.domain.model.p2p.P2pItem

data class P2pFormState(
    val sender: P2pItem.Payment?,
    val receiver: String?,
    val amountCurrency: String,
    val validateAmount: Double,
    val receiverName: String,
    val receiverCode: String,
    val description: String,
    val isExchangeProcess: Boolean,
    val amountForExchange: Double,
    val isBuy: Boolean,
    val uuid: String,
    val isActualPayeeEquals: Boolean,
    val actualPayee: ActualPayee?
) {
    /**
     * The label in the output is ExchangeProcessModel, not the class name. Fields appear in
     * constructor order, and nulls print as "null".
     */
    override fun toString(): String {
        return "ExchangeProcessModel(sender=" + sender + ", receiver=" + receiver + ", amountCurrency=" + amountCurrency + ", validateAmount=" + validateAmount + ", receiverName=" + receiverName + ", receiverCode=" + receiverCode + ", description=" + description + ", isExchangeProcess=" + isExchangeProcess + ", amountForExchange=" + amountForExchange + ", isBuy=" + isBuy + ", uuid=" + uuid + ", isActualPayeeEquals=" + isActualPayeeEquals + ", actualPayee=" + actualPayee + ")"
    }

    companion object
}
