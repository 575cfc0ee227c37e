/*
 * Wraps the result string in ChangePin, passing it on unchanged even when it is null.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.domain.model.card.ChangePin

data class ChangeCardPinData(
    val result : String?
) : DomainMapper<ChangePin> {
    override fun mapToDomainModel() = ChangePin(result)
}
