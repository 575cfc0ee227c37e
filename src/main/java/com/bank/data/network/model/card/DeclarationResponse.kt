/*
 * Wraps a declaration payload with the API error list from BaseResponse and maps only that payload
 * to the domain.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.card.DeclarationDomain

data class DeclarationResponse(
    override val errors: List<ErrorApi>?,
    val data: DeclarationData
) : BaseResponse(), DomainMapper<DeclarationDomain> {
    /**
     * The errors list plays no part in mapping; the result is the nested data's own domain model.
     */
    override fun mapToDomainModel(): DeclarationDomain = data.mapToDomainModel()

}
