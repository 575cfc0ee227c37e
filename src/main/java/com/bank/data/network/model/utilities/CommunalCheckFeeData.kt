/*
 * Carries the nullable fee check reply fields and maps them to the domain CommunalCheckFee.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainMapper
import com.bank.domain.model.utilities.CommunalCheckFee

data class CommunalCheckFeeData(
    val result: String?,
    val paymentTariff: Double?,
    val feeTextLocal: String?,
) : DomainMapper<CommunalCheckFee> {
    /**
     * Passes result, paymentTariff and feeTextLocal positionally in that order, keeping any nulls.
     */
    override fun mapToDomainModel(): CommunalCheckFee {
        return CommunalCheckFee(
            result,
            paymentTariff,
            feeTextLocal
        )
    }

}
