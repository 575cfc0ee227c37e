/*
 * Payload of an error response, carrying an optional challenge token.
 */
package com.bank.data.network.model.base

data class ErrorBodyData(
    val challengeToken: String?,
)
