/*
 * Request body with four string fields, each defaulting to an empty string when omitted.
 */
package com.bank.data.network.model.confirm3ds

data class Confirm3dsRequest(
    val transactionId: String = "",
    val authenticationResult: String = "",
    val authenticationMethod: String = "",
    val authenticationId: String = ""
)
