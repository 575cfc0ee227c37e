/*
 * Turns an IBAN check response into an Iban domain model, with an optional error list alongside
 * the payload.
 */
package com.bank.data.network.model.iban

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.iban.Iban

data class CheckIbanResponse(
    override val errors: List<ErrorApi>?,
    val data: IbanData?,
) : BaseResponse(), DomainMapper<Iban> {
    override fun mapToDomainModel(): Iban {
        // A missing data payload yields a default Iban() rather than null or an exception.
        return data?.mapToDomainModel() ?: Iban()
    }
}
