/*
 * Holds the two optional parts of a transaction detail and maps them into a TransactionDetail,
 * putting a default DopInfo or OperationList in place of whichever part is null.
 */
package com.bank.data.network.model.transactions

import com.bank.data.common.DomainMapper
import com.bank.domain.model.transaction.DopInfo
import com.bank.domain.model.transaction.OperationList
import com.bank.domain.model.transaction.TransactionDetail

data class TransactionDetailResponseData(
    val dopInfo: DopInfoData? = null,
    val operationList: OperationListData? = null,
): DomainMapper<TransactionDetail> {
    override fun mapToDomainModel(): TransactionDetail {
        return TransactionDetail(
            dopInfo?.mapToDomainModel() ?: DopInfo(),
            operationList?.mapToDomainModel() ?: OperationList()
        )
    }
}
