/*
 * Wraps a transaction detail API reply and its error list; mapping returns the data's own
 * TransactionDetail, or a default TransactionDetail when the reply carried no data.
 */
package com.bank.data.network.model.transactions

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.transaction.TransactionDetail

data class TransactionDetailResponse(
    private val data: TransactionDetailResponseData?,
    override val errors: List<ErrorApi>?
) : BaseResponse(), DomainMapper<TransactionDetail> {
    override fun mapToDomainModel(): TransactionDetail {
        return data?.mapToDomainModel() ?: TransactionDetail()
    }
}
