/*
 * Body for a top-up request, where comment and demominationId default to null.
 */
package com.bank.data.network.model.topupphone

data class TopUpPhoneRequest(
    val from: String,
    val amount: Double,
    val comment: String? = null,
    val demominationId: String? = null
)
