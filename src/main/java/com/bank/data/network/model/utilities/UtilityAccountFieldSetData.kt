/*
 * Turns a parsed field set, a named group of account fields with an optional multi-check block,
 * into its domain form, mapping each field through UtilityAccountFieldData.mapToDomainModel and
 * reading a missing list as empty.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainMapper
import com.bank.domain.model.utilities.UtilityAccountFieldSet
import com.google.gson.annotations.SerializedName

data class UtilityAccountFieldSetData(
    val name: String?,
    @SerializedName("code")
    val code: String?,
    val fields: List<UtilityAccountFieldData>?,
    val multiCheck: MultiCheckData?,
    val order: Int?,
) : DomainMapper<UtilityAccountFieldSet> {
    override fun mapToDomainModel() = UtilityAccountFieldSet(
        name = name.orEmpty(),
        code = code.orEmpty(),
        fields = fields?.map { it.mapToDomainModel() } ?: emptyList(),
        multiCheck = multiCheck?.mapToDomainModel(),
        order = order ?: 10000
    )
}
