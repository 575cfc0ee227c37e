package com.bank.domain.model.transferfromanycard

/**
 * Result of adding a transfer from another bank's card: its id and externalID and the key the
 * card details are encrypted with in the next step.
 */
data class AddTransferFromAnyCardData(
    val error: Int = 0,
    val externalID: String = "",
    val id: Int = 0,
    var message: String = "",
    val rsaKeyValue: RsaKeyValue = RsaKeyValue(),
    val status: Int = 0,
    val timestamp: String = ""
)
