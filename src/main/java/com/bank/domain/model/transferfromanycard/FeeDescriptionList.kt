package com.bank.domain.model.transferfromanycard

/**
 * One fee line of a started transfer, as text in the user's language.
 */
data class FeeDescriptionList(
    val feeTextLocal: String = ""
)
