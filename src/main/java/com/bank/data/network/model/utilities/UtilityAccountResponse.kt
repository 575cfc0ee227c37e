/*
 * Holds a Gson-read utility provider response and turns its nullable fields into a non-null
 * UtilityProvider domain model; each nested data object is converted by its own mapToDomainModel.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainMapper
import com.bank.domain.model.utilities.UtilityAccountLocation
import com.bank.domain.model.utilities.UtilityAccountPayee
import com.bank.domain.model.utilities.UtilityAccountService
import com.bank.domain.model.utilities.UtilityAccountType
import com.bank.domain.model.utilities.UtilityProvider
import com.bank.domain.model.utilities.UtilityProviderCategory
import com.google.gson.annotations.SerializedName

data class UtilityAccountResponse(
    val amountMax: Double?,
    val amountMin: Double?,
    val category: UtilityProviderCategoryData?,
    @SerializedName("code")
    val code: String?,
    val id: Int?,
    val location: UtilityAccountLocationData?,
    val name: String?,
    val payee: UtilityAccountPayeeData?,
    val service: UtilityAccountServiceData?,
    val type: UtilityAccountTypeData?
) : DomainMapper<UtilityProvider> {

    override fun mapToDomainModel(): UtilityProvider{

        // Arguments are positional, so their order must follow UtilityProvider's constructor;
        // category is passed last although it is declared third here. Missing numbers become 0 or
        // 0.0, missing strings become empty, and missing nested objects become default-constructed
        // domain models, so a response with every field null still maps.
        return UtilityProvider(
            amountMax ?: 0.0,
            amountMin ?: 0.0,
            code ?: "",
            id ?: 0,
            location?.mapToDomainModel() ?: UtilityAccountLocation(),
            name ?: "",
            payee?.mapToDomainModel() ?: UtilityAccountPayee(),
            service?.mapToDomainModel() ?: UtilityAccountService(),
            type?.mapToDomainModel() ?: UtilityAccountType(),
            category?.mapToDomainModel() ?: UtilityProviderCategory()
        )

    }
}
