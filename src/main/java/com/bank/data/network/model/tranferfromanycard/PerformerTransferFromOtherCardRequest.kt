/*
 * Request body that carries the three identifiers for performing a transfer from another bank's
 * card.
 */
package com.bank.data.network.model.tranferfromanycard

data class PerformerTransferFromOtherCardRequest(
    val id: String,
    val orderID: String,
    val externalID: String
)
