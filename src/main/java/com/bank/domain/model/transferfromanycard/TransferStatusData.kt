package com.bank.domain.model.transferfromanycard

/**
 * Final state of a transfer; amount is in kopecks.
 */
data class TransferStatusData(
    val timestamp: String = "",
    val status: Int = 0,
    val error: String = "",
    val message: String = "",
    val path: String = "",
    val externalID: String = "",
    val orderNumber: String = "",
    val orderStatus: Int = 0,
    val actionCode: Int = 0,
    val actionCodeDescription: String = "",
    val amount: Int = 0,
    val currency: String = "",
    val date: String = ""
)
