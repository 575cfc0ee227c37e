/*
 * Wraps a list of card-bank records and the API errors, and maps the records to a list of domain
 * BankInfo.
 */
package com.bank.data.network.model.bankinfo

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.bankinfo.BankInfo

class BankInfoResponse(
    val data: List<BankInfoData>?,
    override val errors: List<ErrorApi>?,
) : BaseResponse(), DomainMapper<List<BankInfo>> {

    override fun mapToDomainModel(): List<BankInfo> {
        // A null data list yields an empty list.
        return data?.map { it.mapToDomainModel() }.orEmpty()
    }
}
