/*
 * Request body that carries a single non-null plasticID.
 */
package com.bank.data.network.model.account

data class AccountsForCardBody(
    val plasticID: String
)
