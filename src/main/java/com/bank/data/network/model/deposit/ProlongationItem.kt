/*
 * Prolongation period record; the dates and the active flag are all non-null strings.
 */
package com.bank.data.network.model.deposit

data class ProlongationItem(
    val closeDate: String,
    val isActive: String,
    val openDate: String,
)
