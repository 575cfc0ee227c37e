/*
 * Request body identifying a transfer by its order and external IDs.
 */
package com.bank.data.network.model.tranferfromanycard

data class TransferStatusRequest(
    val id: String,
    val orderID: String,
    val externalID: String
)
