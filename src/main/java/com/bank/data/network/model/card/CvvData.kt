/*
 * Converts a network CVV value into the domain CardCvv, passing null through unchanged.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.domain.model.card.CardCvv

data class CvvData(
    val cvv: String?,
) : DomainMapper<CardCvv> {
    override fun mapToDomainModel(): CardCvv =
        CardCvv(
            cvv = cvv
        )

}
