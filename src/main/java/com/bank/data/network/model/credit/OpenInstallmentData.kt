/*
 * Network model carrying a contract loan ID and an operation ID, both nullable.
 */
package com.bank.data.network.model.credit

data class OpenInstallmentData(
    val contractLoanID: String?,
    val operationID: String?,
)
