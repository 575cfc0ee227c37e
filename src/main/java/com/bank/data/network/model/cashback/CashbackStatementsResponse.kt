/*
 * Carries a list of cashback statements with the API errors and maps each entry to its domain
 * form.
 */
package com.bank.data.network.model.cashback

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.cashback.CashbackStatement

class CashbackStatementsResponse(
    val data: List<CashbackStatementData>?,
    override val errors: List<ErrorApi>?,
) : BaseResponse(), DomainMapper<List<CashbackStatement>> {
    override fun mapToDomainModel(): List<CashbackStatement> {
        // A null list maps to an empty list, and the element order is kept.
        return data?.map { it.mapToDomainModel() }.orEmpty()
    }
}
