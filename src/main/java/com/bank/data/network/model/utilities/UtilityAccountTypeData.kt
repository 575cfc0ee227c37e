/*
 * Gson model of a utility account type, mapped to UtilityAccountType with a null code or name
 * becoming an empty string and a null id becoming 0.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainMapper
import com.bank.domain.model.utilities.UtilityAccountType
import com.google.gson.annotations.SerializedName

data class UtilityAccountTypeData(
    @SerializedName("code")
    val code: String?,
    val id: Int?,
    val name: String?
) : DomainMapper<UtilityAccountType> {

    override fun mapToDomainModel(): UtilityAccountType{
        return UtilityAccountType(
            code ?: "",
            id ?: 0,
            name ?: ""
        )
    }
}
