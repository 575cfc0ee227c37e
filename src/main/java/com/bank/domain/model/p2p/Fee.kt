/*
 * Plain holder of a fee amount and its display texts, all defaulted.
 */
package com.bank.domain.model.p2p

data class Fee(
    val value: String = "",
    val nameReceiver: String = "",
    val fee: Double = 0.0,
    val feeTextLocal: String = "",
    val currencyValue: String = ""
)
