/*
 * Network payload for a credit limit decrease, converted to its domain model with result copied
 * unchanged, null included.
 */
package com.bank.data.network.model.credit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.credit.ChangeCreditLimitDown

data class ChangeCreditLimitDownData(
    val result: String?,
) : DomainMapper<ChangeCreditLimitDown> {

    override fun mapToDomainModel(): ChangeCreditLimitDown {
        return ChangeCreditLimitDown(
            result = result,
        )
    }
}
