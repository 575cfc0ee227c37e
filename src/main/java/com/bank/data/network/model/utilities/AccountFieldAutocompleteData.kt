/*
 * Maps one network autocomplete entry for an account field into the domain FieldAutoComplete.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainMapper
import com.bank.domain.model.utilities.FieldAutoComplete
import com.google.gson.annotations.SerializedName

data class AccountFieldAutocompleteData(
    val id: Int?,
    @SerializedName("code") val code: String?,
    val name: String,
    val description: String?,
) : DomainMapper<FieldAutoComplete> {
    override fun mapToDomainModel(): FieldAutoComplete {
        // Nullable description, id and code fall back to an empty string, 0 and an empty string;
        // name is non-null and passes straight through.
        return FieldAutoComplete(
            description = description ?: "",
            id = id ?: 0,
            code = code ?: "",
            name = name
        )
    }
}
