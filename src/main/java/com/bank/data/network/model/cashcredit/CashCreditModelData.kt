/*
 * Holds one credit product option from the network and copies it into CashCreditModelDomain
 * without changing any value.
 */
package com.bank.data.network.model.cashcredit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.cashcredit.CashCreditModelDomain

data class CashCreditModelData(
    val product_code: String?,
    val program_code: String?,
    val min_period: Int?,
    val min_sum_net: Double?,
    val max_sum_net: Double?,
    val min_plat_int: Double?,
    val description: String?,
    val periodTitle: String?,
    val periodValue: String?,
    val monthlyPaymentTitle: String?
) : DomainMapper<CashCreditModelDomain> {
    /**
     * Each field, null or not, is passed by name with no conversion or default, so adding a field
     * here also needs a matching parameter in CashCreditModelDomain and a line in this call.
     */
    override fun mapToDomainModel(): CashCreditModelDomain {
        return CashCreditModelDomain(
            product_code = product_code,
            program_code = program_code,
            min_period = min_period,
            min_sum_net = min_sum_net,
            max_sum_net = max_sum_net,
            min_plat_int = min_plat_int,
            description = description,
            periodTitle = periodTitle,
            periodValue = periodValue,
            monthlyPaymentTitle = monthlyPaymentTitle
        )
    }
}
