/*
 * Network model for one form field that turns itself, and any nested notes, values, steps, files
 * and certificate data, into the domain Form. mapToDomainModel copies scalar fields as they are.
 * It maps each nested element through that element's own mapToDomainModel. A null list or null
 * certificate data stays null rather than becoming empty.
 */
package com.bank.data.network.model.opencreditcard

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.auth.CertificateDateResponse
import com.bank.data.network.model.auth.FilesResponse
import com.bank.domain.model.opencreditcard.Form

/**
 * Only files and certificateData have default values; every other constructor argument must be
 * passed, even if null.
 */
data class FormData(
    val id: String?,
    val order: Int?,
    val image: String?,
    val title: String?,
    val description: String?,
    val type: String?,
    val subtype: String?,
    val minDecimal: String?,
    val maxDecimal: String?,
    val min: Int?,
    val max: Int?,
    val regex: String?,
    val defaultValue: String?,
    val defaultValueId: String?,
    val notes: List<NoteData>?,
    val required: Boolean?,
    val field_invalid_message: String?,
    val values: List<ValuesData>?,
    val steps: List<StepData>?,
    val files: List<FilesResponse>? = null,
    val certificateData: CertificateDateResponse? = null,
    val isShowSearch: Boolean?
) : DomainMapper<Form> {

    override fun mapToDomainModel(): Form {
        // Only id and required get fallbacks here: a null id becomes an empty string and a null
        // required becomes false.
        return Form(
            id = id ?: "",
            order = order,
            image = image,
            title = title,
            description = description,
            type = type,
            subtype = subtype,
            minDecimal = minDecimal,
            maxDecimal = maxDecimal,
            min = min,
            max = max,
            defaultValue = defaultValue,
            defaultValueId = defaultValueId,
            notes = notes?.map { it.mapToDomainModel() },
            regex = regex,
            required = required ?: false,
            field_invalid_message = field_invalid_message,
            values = values?.map { it.mapToDomainModel() },
            steps = steps?.map { it.mapToDomainModel() },
            files = files?.map { it.mapToDomainModel() },
            certificateData = certificateData?.mapToDomainModel(),
            isShowSearch = isShowSearch
        )
    }
}
