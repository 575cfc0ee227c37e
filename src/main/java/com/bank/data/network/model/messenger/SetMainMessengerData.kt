/*
 * Wraps the result string of setting the main messenger; mapping passes result through, so null
 * stays null.
 */
package com.bank.data.network.model.messenger

import com.bank.data.common.DomainMapper
import com.bank.domain.model.messenger.SetMainMessenger

data class SetMainMessengerData(
    val result: String?
) : DomainMapper<SetMainMessenger> {
    override fun mapToDomainModel(): SetMainMessenger {
        return SetMainMessenger(
            result = result
        )
    }
}
