/*
 * Wraps one required boolean, isCrsNoresUSAUA, which has no default.
 */
package com.bank.data.network.model.opencreditcard

data class OpenCreditCardCrsCheckBody(
    val isCrsNoresUSAUA: Boolean
)
