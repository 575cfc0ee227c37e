/*
 * Converts a nullable utility product payload into a UtilityCheckProduct. Missing strings become
 * empty text, and each nested meter is converted by its own domain mapper.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainMapper
import com.bank.domain.model.utilities.UtilityCheckProduct

data class UtilityProductData(
    val productId: String?,
    val name: String?,
    val address: String?,
    val userName: String?,
    val debt: Double?,
    val date: String?,
    val amountMin: Double?,
    val amountMax: Double?,
    val amount: Double?,
    val lastSuccessPayDate: String?,
    val lastSuccessPayDateNotification: String?,
    val meters: List<UtilityCheckMeterData>?,
    val mandatory: Boolean?
) : DomainMapper<UtilityCheckProduct> {

    /**
     * Only some nulls get defaults: amountMin and amount become 0.0 and mandatory becomes false.
     * Debt, amountMax and both last-payment dates stay null in the domain model.
     */
    override fun mapToDomainModel(): UtilityCheckProduct {
        // A null meter list becomes a new empty mutable list, so callers always receive a list
        // they can change.
        return UtilityCheckProduct(
            productId = productId.orEmpty(),
            name = name.orEmpty(),
            address = address.orEmpty(),
            userName = userName.orEmpty(),
            debt = debt,
            date = date.orEmpty(),
            amountMin = amountMin?.toDouble() ?: 0.0,
            amountMax = amountMax,
            amount = amount?.toDouble() ?: 0.0,
            lastSuccessPayDate = lastSuccessPayDate,
            lastSuccessPayDateNotification = lastSuccessPayDateNotification,
            meters = meters?.map { it.mapToDomainModel() }?.toMutableList() ?: mutableListOf(),
            mandatory = mandatory ?: false
        )
    }

}
