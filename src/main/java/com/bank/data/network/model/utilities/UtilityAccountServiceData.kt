/*
 * Gson model of a utility service, mapped to UtilityAccountService with each null replaced by 0,
 * an empty string or an empty list.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainMapper
import com.bank.domain.model.utilities.UtilityAccountService
import com.google.gson.annotations.SerializedName

data class UtilityAccountServiceData(
    val id: Int?,
    @SerializedName("code")
    val code: String?,
    val name: String?,
    val templateCode: String?,
    val typeCode: String?,
    val fieldSets: List<UtilityAccountFieldSetData>?,
    val logo: String?
) : DomainMapper<UtilityAccountService> {

    override fun mapToDomainModel(): UtilityAccountService{
        return UtilityAccountService(
            id ?: 0,
            code ?: "",
            name ?: "",
            templateCode ?: "",
            typeCode ?: "",
            fieldSets?.map { it.mapToDomainModel() } ?: listOf(),
            logo ?: ""
        )
    }
}
