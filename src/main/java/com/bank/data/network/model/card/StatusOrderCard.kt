/*
 * Holds a card order's status and delivery branch details with every field nullable, and converts
 * them to the domain StatusCardData.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.domain.model.card.StatusCardData

data class StatusOrderCard(
    val statusCode: String?,
    val statusName: String?,
    val deliveryBranchID: Int?,
    val name: String?,
    val district: String?,
    val city: String?,
    val address: String?,
    val phoneNumber: String?,
    val workHours: String?
) : DomainMapper<StatusCardData> {
    /**
     * Each null string becomes an empty string and a null deliveryBranchID becomes 0, so the
     * domain object has no nulls.
     */
    override fun mapToDomainModel(): StatusCardData = StatusCardData(
        statusCode = statusCode ?: "",
        statusName = statusName ?: "",
        deliveryBranchID = deliveryBranchID ?: 0,
        name = name ?: "",
        district = district ?: "",
        city = city ?: "",
        address = address ?: "",
        phoneNumber = phoneNumber ?: "",
        workHours = workHours ?: ""
    )
}
