/*
 * Groups utility account fields under a name and code, with optional multi-check and order.
 */
package com.bank.domain.model.utilities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UtilityAccountFieldSet(
    val name: String = "",
    val code: String = "",
    val fields: List<UtilityAccountField> = listOf(),
    val multiCheck: MultiCheck? = null,
    val order: Int? = null
) : Parcelable {
    /**
     * Converting a set to text yields only its name and drops the other properties.
     */
    override fun toString(): String = name
}
