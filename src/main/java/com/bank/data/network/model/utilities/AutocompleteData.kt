/*
 * Converts a network name/value pair into the domain AutocompleteValue.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainMapper
import com.bank.domain.model.utilities.AutocompleteValue

data class AutocompleteData(
    val name: String?,
    val value: String?
) : DomainMapper<AutocompleteValue> {

    override fun mapToDomainModel(): AutocompleteValue {
        // Either null field becomes an empty string, so the domain value holds no nulls.
        return AutocompleteValue(
            name = name ?: "",
            value = value ?: ""
        )
    }
}
