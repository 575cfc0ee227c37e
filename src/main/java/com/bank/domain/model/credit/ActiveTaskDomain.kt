/*
 * Plain value holder of four nullable fields, with no parceling or other behavior.
 */
package com.bank.domain.model.credit

data class ActiveTaskDomain(
    val creditType: String?,
    val desiredAmount: Double?,
    val startDate: String?,
    val title: String?
)
