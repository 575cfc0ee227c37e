/*
 * Request body carrying a single true-or-false status flag.
 */
package com.bank.data.network.model.auth

data class DiyaAviableRequest(
    val status: Boolean
)
