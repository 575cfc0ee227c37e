/*
 * Holds nullable card details and turns them into the domain Data model, replacing each missing
 * value with an empty string.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.account.Data

data class AccountDataRoom(
    val unmaskedNumber: String?,
    val expireYear: String?,
    val expireMonth: String?,
    val cvv: String?,
): DomainMapper<Data> {
    /**
     * A null field and an empty string produce the same domain value, so the result cannot tell
     * them apart.
     */
    override fun mapToDomainModel(): Data {
        return Data(
            unmaskedNumber = unmaskedNumber.orEmpty(),
            expireYear = expireYear.orEmpty(),
            expireMonth = expireMonth.orEmpty(),
            cvv = cvv.orEmpty(),
        )
    }
}
