/*
 * Holds the fields of a deposit action check request. All of them are required and non-null.
 */
package com.bank.data.network.model.deposit

data class CheckDepoActionRequest(
    val depositTypeID: String,
    val beginAmount: Double,
    val currencyCode: String,
    val beginDate: String,
    val endDate: String,
    val actionCode  : String
)
