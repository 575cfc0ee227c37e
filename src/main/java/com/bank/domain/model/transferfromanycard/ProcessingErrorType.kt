/*
 * Holds an error value and its message code, both empty by default.
 */
package com.bank.domain.model.transferfromanycard

data class ProcessingErrorType(
    val value: String = "",
    val messageCode: String = ""
)
