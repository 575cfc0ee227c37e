/*
 * Records an interaction's status and time, with an optional token and action.
 */
package com.bank

data class Interaction(
    val status: InteractionStatus,
    val time: String,
    val token: String? = null,
    val action: InteractionAction? = null
)
