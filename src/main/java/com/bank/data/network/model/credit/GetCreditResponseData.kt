/*
 * Payload of the credits response: installment header, loans and active tasks, each nullable.
 */
package com.bank.data.network.model.credit

data class GetCreditResponseData(
    val installmentHeaderItem: InstallmentHeaderItemData?,
    val loans: List<LoanData>?,
    val activeTasks: List<ActiveTaskData>?
)
