package com.bank.domain.model.transferfromanycard

/**
 * Check result of a transfer from another card, with the 3-D Secure 2 details.
 */
data class CheckTransferFromOtherCardData(
    val timestamp: String = "",
    val status: Int = 0,
    val error: String = "0",
    var message: String = "",
    val path: String = "",
    val externalID: String = "",
    val is3Ds2Eligible: Boolean = false,
    val threeDSMethodURLServer: String = "",
    val threeDSServerTransID: String = "",
    val completed: Boolean = false,
    val isError: Boolean = false
)
