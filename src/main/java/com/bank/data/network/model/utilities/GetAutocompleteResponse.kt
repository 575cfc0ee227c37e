/*
 * Wraps an autocomplete reply, mapping each data entry to an AutocompleteValue in the same order.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.utilities.AutocompleteValue

data class GetAutocompleteResponse(
    val data: List<AutocompleteData>?,
    override val errors: List<ErrorApi>?
) : BaseResponse(), DomainMapper<List<AutocompleteValue>> {
    override fun mapToDomainModel(): List<AutocompleteValue> {
        // Null data gives an empty list, so callers never receive null.
        return data?.map { it.mapToDomainModel() } ?: emptyList()
    }
}
