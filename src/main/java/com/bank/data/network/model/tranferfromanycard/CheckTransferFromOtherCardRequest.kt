/*
 * Request body that identifies which transfer to check, by id, order and external ID.
 */
package com.bank.data.network.model.tranferfromanycard

data class CheckTransferFromOtherCardRequest(
    val id: String,
    val orderID: String,
    val externalID: String
)
