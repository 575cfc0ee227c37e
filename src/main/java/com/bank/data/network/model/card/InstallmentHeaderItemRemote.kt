/*
 * Holds one GlobalLimitChangeItem, already a domain model, with no mapping step.
 */
package com.bank.data.network.model.card

import com.bank.domain.model.credit.GlobalLimitChangeItem

data class InstallmentHeaderItemRemote (
    val globalLimitChangeItem: GlobalLimitChangeItem
)
