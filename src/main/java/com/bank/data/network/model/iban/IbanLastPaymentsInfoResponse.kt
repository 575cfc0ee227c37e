/*
 * Holds a list of last-payment records along with the API errors, and maps the list to domain
 * objects.
 */
package com.bank.data.network.model.iban

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.iban.IbanLastPaymentInfo

class IbanLastPaymentsInfoResponse(
    val data: List<IbanLastPaymentInfoData>?,
    override val errors: List<ErrorApi>?
) : BaseResponse(), DomainMapper<List<IbanLastPaymentInfo>> {
    override fun mapToDomainModel(): List<IbanLastPaymentInfo> {
        // A null data list yields an empty list, not null. Each record maps through its own
        // mapper.
        return data?.map { it.mapToDomainModel() }.orEmpty()
    }
}
