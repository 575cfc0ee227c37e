/*
 * Request body that sends the plastic and contract identifiers for a new transfer.
 */
package com.bank.data.network.model.tranferfromanycard

data class AddTransferFromAnyCardRequest(
    val plasticID: String,
    val contractID: String
)
