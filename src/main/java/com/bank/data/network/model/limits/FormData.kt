/*
 * Holds one form field as it arrives from the network, with every property nullable, and turns it
 * into the domain Form through DomainMapper.
 */
package com.bank.data.network.model.limits

import com.bank.data.common.DomainMapper
import com.bank.domain.model.limits.Form

/**
 * The snake_case name field_invalid_message is kept the same in Form, because the mapper passes it
 * across by that name.
 */
data class FormData(
    val field_invalid_message: String?,
    val id: String?,
    val order: Int?,
    val type: String?,
    val subtype: String?,
    val minDecimal: Double?,
    val maxDecimal: Double?,
    val defaultValue: String?,
    val image: String?,
    val description: String?,
    val required: Boolean?,
    val title: String?,
    val hint: String?,
    val regex: String?,
    val values: List<ValuesData>?

) : DomainMapper<Form> {
    override fun mapToDomainModel(): Form {
        // Scalar fields, nulls included, are copied unchanged. Each nested ValuesData maps itself,
        // and the result is put into a mutable list. A null values list stays null, and an empty
        // one becomes an empty mutable list.
        return Form(
            field_invalid_message = field_invalid_message,
            id = id,
            order = order,
            type = type,
            subtype = subtype,
            minDecimal = minDecimal,
            maxDecimal = maxDecimal,
            defaultValue = defaultValue,
            values = values?.map { it.mapToDomainModel() }?.toMutableList(),
            regex = regex,
            description = description,
            required = required,
            title = title,
            hint = hint,
            image = image
        )
    }
}
