/*
 * Maps the calculator response into its domain form. Each nullable field becomes a non-null
 * default, and nested models are mapped in order.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.deposits.CalculatorModelDomain

data class CalculatorModelResponseData(
    val result       : String?,
    val isVip        : Boolean?,
    val isDpaTime    : Boolean?,
    val operationDate: String?,
    val message      : String?,
    val models       : List<CalculatorModelData>?
):DomainMapper<CalculatorModelDomain>{
    /**
     * Missing isVip and isDpaTime become false and missing strings become empty. A null models
     * list yields an empty list rather than null.
     */
    override fun mapToDomainModel(): CalculatorModelDomain {
        return CalculatorModelDomain(
            result        = result.orEmpty(),
            isVip         = isVip ?: false,
            isDpaTime     = isDpaTime ?: false,
            operationDate = operationDate.orEmpty(),
            message       = message.orEmpty(),
            models        = models.orEmpty().map { it.mapToDomainModel() }
        )
    }
}
