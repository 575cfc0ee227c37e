/*
 * Holds one network description of a form item and turns it into a PersonalInfoDomain in a single
 * mapToDomainModel call, which also converts every nested response object it carries.
 */
package com.bank.data.network.model.auth

import com.bank.data.common.DomainMapper
import com.bank.domain.model.auth.IsFopOrPepInfo
import com.bank.domain.model.auth.PersonalInfoDomain

/**
 * Only order, required and title are non-null. The last six properties default to null, so a
 * construction that omits them still compiles and maps them to null.
 */
data class PersonalInfo(
    val id: String?,
    val order: Int,
    val group: String?,
    val required: Boolean,
    val image: String?,
    val title: String,
    val listTitle: String?,
    val description: String?,
    val type: String?,
    val hint: String?,
    val subtype: String?,
    val re: String?,
    val min: Int?,
    val max: Int?,
    val minDebet: Int?,
    val field_invalid_message: String?,
    val field_invalid_message_debet: String?,
    val expanded: Boolean?,
    val disableButton: Boolean?,
    val disableNextStep: Boolean?,
    val isChecked: Boolean?,
    val values: List<PersonalData>?,
    val contactPhone: String?,
    val img: String?,
    val isBackStep: Boolean?,
    val linkBankBranchText: String?,
    val mainText: String?,
    val phone: String?,
    val secondText: String?,
    val step: String?,
    val additionalInfo: AddItionalInfoData?,
    val value: String?,
    val valueId: String?,
    val switches: List<OnboardingSwitchData>? = null,
    val notes: List<NoteData>? = null,
    val comment: SourceCommentData? = null,
    val files: List<FilesResponse>? = null,
    val certificateData: CertificateDateResponse? = null,
    val defaultValue: String? = null

) : DomainMapper<PersonalInfoDomain> {
    /**
     * Nulls are handled in three ways. id, listTitle, image and description become empty strings,
     * minDebet becomes 0, and the top-level isBackStep becomes false. The isBackStep copy inside
     * IsFopOrPepInfo keeps the raw nullable value. The eight flat fields mainText, secondText,
     * contactPhone, phone, linkBankBranchText, isBackStep, img and step are grouped into that one
     * object. Lists go through ?.map, so values = null stays null while an empty list stays an
     * empty list, and each present element is converted by its own mapToDomainModel.
     */
    override fun mapToDomainModel(): PersonalInfoDomain = PersonalInfoDomain(
        id = id.orEmpty(),
        order = order,
        group = group,
        required = required,
        title = title,
        listTitle = listTitle.orEmpty(),
        image = image.orEmpty(),
        description = description.orEmpty(),
        hint = hint,
        type = type,
        subtype = subtype,
        re = re,
        min = min,
        max = max,
        minDebet = minDebet ?: 0,
        field_invalid_message = field_invalid_message,
        field_invalid_message_debet = field_invalid_message_debet,
        expanded = expanded,
        disableButton = disableButton,
        disableNextStep = disableNextStep,
        isChecked = isChecked,
        values = values?.map { it.mapToDomainModel() },
        isFopOrPepInfo = IsFopOrPepInfo(
            mainText = mainText,
            secondText = secondText,
            contactPhone = contactPhone,
            phone = phone,
            linkBankBranchText = linkBankBranchText,
            isBackStep = isBackStep,
            img = img,
            step = step
        ),
        additionalInfo = additionalInfo?.mapToDomainModel(),
        value = value,
        valueId = valueId,
        switches = switches?.map { it.mapToDomainModel() },
        notes = notes?.map { it.mapToDomainModel() },
        isBackStep = isBackStep ?: false,
        comment = comment?.mapToDomainModel(),
        files = files?.map { it.mapToDomainModel() },
        certificateData = certificateData?.mapToDomainModel(),
        defaultValue = defaultValue
    )
}
