/*
 * Converts a title/value pair from the API into the domain Values, turning each null field into an
 * empty string.
 */
package com.bank.data.network.model.opencreditcard

import com.bank.data.common.DomainMapper
import com.bank.domain.model.opencreditcard.Values

data class ValuesData(
    val title: String?,
    val value: String?,
) : DomainMapper<Values> {
    override fun mapToDomainModel(): Values =
        Values(
            title = title ?: "",
            value = value ?: "",
        )
}
