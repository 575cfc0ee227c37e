/*
 * Maps a deposit action entry from the network into DepositActionDomain, defaulting most missing
 * values so the domain side sees non-null data.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.deposits.DepositActionDomain

data class DepositActionData(
    val amountMax: Double?,
    val amountMin: Double?,
    val beginDate: String?,
    val code: String?,
    val currencyCode: String?,
    val currencyISO: String?,
    val endDate: String?,
    val interest: Int?,
    val modelID: String?,
    val name: String?,
    val termInDay: Int?,
    val configRef: String?,
    val configRefInfo: String?,
) : DomainMapper<DepositActionDomain> {
    /**
     * Numbers default to 0 or 0.0 and strings to empty text, while configRef and configRefInfo
     * pass through as they are, so the domain fields must accept null. Dates stay as raw strings
     * and are not parsed here.
     */
    override fun mapToDomainModel(): DepositActionDomain =
        DepositActionDomain(
            amountMax = amountMax ?: 0.0,
            amountMin = amountMin ?: 0.0,
            beginDate = beginDate.orEmpty(),
            code = code.orEmpty(),
            currencyCode = currencyCode.orEmpty(),
            currencyISO = currencyISO.orEmpty(),
            endDate = endDate.orEmpty(),
            interest = interest ?: 0,
            modelID = modelID.orEmpty(),
            name = name.orEmpty(),
            termInDay = termInDay ?: 0,
            configRef = configRef,
            configRefInfo = configRefInfo
        )
}
