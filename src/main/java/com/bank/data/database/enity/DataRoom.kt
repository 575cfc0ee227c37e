/*
 * Holds nullable card number, expiry year, expiry month and CVV, and maps them to a card Data
 * model, replacing each null with an empty string.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.card.Data

data class DataRoom(
    val unmaskedNumber: String?,
    val expireYear: String?,
    val expireMonth: String?,
    val cvv: String?
) : DomainMapper<Data> {
    override fun mapToDomainModel() = Data(
        unmaskedNumber = unmaskedNumber.orEmpty(),
        expireYear = expireYear.orEmpty(),
        expireMonth = expireMonth.orEmpty(),
        cvv = cvv.orEmpty()
    )
}
