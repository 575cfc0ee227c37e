package com.bank.domain.model.transferfromanycard

/**
 * Started transfer: the order the bank opened for it, its payment form and the fees.
 */
data class StartTransferWithCardOtherBankData(
    val timestamp: String = "",
    val status: Int = 0,
    val error: String = "",
    var message: String = "",
    val path: String = "",
    val externalID: String = "",
    val orderID: String = "",
    val formUrl: String = "",
    val orderNumber: String = "",
    val feeDescriptionList: List<FeeDescriptionList> = emptyList()
)
