/*
 * Holds one installment option as received over the network, with every field nullable, and
 * converts it into the domain InstallmentModels by replacing each missing value with a neutral
 * default.
 */
package com.bank.data.network.model.credit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.credit.InstallmentModels

data class InstallmentModelsData(
    val installmentModelCode: String?,
    val installmentModelName: String?,
    val amountNet: Double?,
    val amountGross: Double?,
    val period: Int?,
    val intCms: Double?,
    val cmsType: Boolean?,
    val cmsAllAmount: Double?,
    val monthPeriodAmount: Double?,
    val bodyPeriodAmount: Double?,
    val cmsPeriodAmount: Double?,
    val finalText: String?,
) : DomainMapper<InstallmentModels> {
    /**
     * Nulls become empty strings, 0.0, 0 or false, so after mapping a missing field cannot be told
     * apart from a real zero; for example a null period maps to 0.
     */
    override fun mapToDomainModel(): InstallmentModels {
        return InstallmentModels(
            installmentModelCode = installmentModelCode.orEmpty(),
            installmentModelName = installmentModelName.orEmpty(),
            amountNet = amountNet ?: 0.0,
            amountGross = amountGross ?: 0.0,
            period = period ?: 0,
            intCms = intCms ?: 0.0,
            cmsType = cmsType ?: false,
            cmsAllAmount = cmsAllAmount ?: 0.0,
            monthPeriodAmount = monthPeriodAmount ?: 0.0,
            bodyPeriodAmount = bodyPeriodAmount ?: 0.0,
            cmsPeriodAmount = cmsPeriodAmount ?: 0.0,
            finalText = finalText.orEmpty()
        )
    }

}
