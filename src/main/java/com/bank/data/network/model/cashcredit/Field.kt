/*
 * Carries a field id, an untyped value and optional attached files, all nullable.
 */
package com.bank.data.network.model.cashcredit

import com.bank.domain.model.limits.SendSignFiles

data class Field(
    val id: String? = null,
    val value: Any? = null,
    val files: List<SendSignFiles>? = null
)
