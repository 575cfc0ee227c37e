/*
 * Carries two nullable identifiers for an opened installment; it is not Parcelable.
 */
package com.bank.domain.model.credit

data class OpenInstallmentDomainData(
    val contractLoanID: String?,
    val operationID: String?
)
