/*
 * Holds a utility payment check reply as received, with every field nullable, and turns it into
 * the domain UtilityPayCheckResponse through mapToDomainModel. Nested payer, payee, product and
 * multi-check data are converted by their own mapToDomainModel calls.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainMapper
import com.bank.domain.model.utilities.UtilityPayCheckResponse
import com.bank.domain.model.utilities.UtilityPayee
import com.bank.domain.model.utilities.UtilityPayer

data class CheckPayResponseData(
    val timestamp: String?,
    val status: Int?,
    val error: String?,
    val message: String?,
    val path: String?,
    val externalID: String?,
    val sid: String?,
    val goal: String?,
    val amountMin: Double?,
    val amountMax: Double?,
    val tariff: Double?,
    val payer: UtilityPayerData?,
    val payee: UtilityPayeeData?,
    val accountInfo: String?,
    val products: List<UtilityProductData>?,
    val multiCheck: MultiCheckFieldsResponseData?,
    val communalAccountForFeeCalculation: String?,
) : DomainMapper<UtilityPayCheckResponse> {

    /**
     * Absent strings become empty, an absent status becomes 0 and absent amounts become 0.0. For
     * example, a reply carrying only sid maps to zero amountMin, amountMax and tariff.
     */
    override fun mapToDomainModel(): UtilityPayCheckResponse {
        // Absent payer and payee fall back to their no-argument constructors, and absent products
        // to an empty list, while multiCheck and communalAccountForFeeCalculation stay null.
        return UtilityPayCheckResponse(
            timestamp = timestamp.orEmpty(),
            status = status ?: 0,
            error = error.orEmpty(),
            message = message.orEmpty(),
            path = path.orEmpty(),
            externalID = externalID.orEmpty(),
            sid = sid.orEmpty(),
            goal = goal.orEmpty(),
            amountMin = amountMin ?: 0.0,
            amountMax = amountMax ?: 0.0,
            tariff = tariff ?: 0.0,
            payer = payer?.mapToDomainModel() ?: UtilityPayer(),
            payee = payee?.mapToDomainModel() ?: UtilityPayee(),
            accountInfo = accountInfo.orEmpty(),
            products = products?.map { it.mapToDomainModel() } ?: emptyList(),
            multiCheck = multiCheck?.mapToDomainModel(),
            communalAccountForFeeCalculation = communalAccountForFeeCalculation
        )
    }
}
