/*
 * Maps one fact receiver field description into FactReceiverInfo, replacing each null string with
 * "".
 */
package com.bank.data.network.model.iban

import com.bank.data.common.DomainMapper
import com.bank.domain.model.iban.FactReceiverInfo

data class FactReceiverInfoData(
    val fieldtype: String?,

    val regex: String?,

    val hint: String?,

    val name: String?
): DomainMapper<FactReceiverInfo> {

    override fun mapToDomainModel(): FactReceiverInfo {
        // Unlike DocumentsInfoData, this type has no order or required flag to carry over.
        return FactReceiverInfo(
            fieldtype = fieldtype.orEmpty(),
            regex = regex.orEmpty(),
            hint = hint.orEmpty(),
            name = name.orEmpty()
        )
    }

}
