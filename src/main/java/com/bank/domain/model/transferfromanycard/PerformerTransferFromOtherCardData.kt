package com.bank.domain.model.transferfromanycard

/**
 * Result of performing the transfer: either final (no acsUrl and cReq), or the 3-D Secure page to
 * open, as acsUrl with cReq (3DS2) or with paReq, md and termUrl (3DS1).
 */
data class PerformerTransferFromOtherCardData(
    val timestamp: String = "",
    val status: Int = 0,
    val error: String = "0",
    var message: String = "",
    val path: String = "",
    val externalID: String = "",
    val acsUrl: String = "",
    val cReq: String = "",
    val paReq: String = "",
    val md: String = "",
    val termUrl: String = ""
)
