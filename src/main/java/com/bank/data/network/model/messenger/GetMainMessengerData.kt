/*
 * Maps the main-messenger payload to GetMainMessenger, using an empty result string and a
 * default-constructed MainChannel when those parts are absent.
 */
package com.bank.data.network.model.messenger

import com.bank.data.common.DomainMapper
import com.bank.domain.model.messenger.GetMainMessenger
import com.bank.domain.model.messenger.MainChannel

data class GetMainMessengerData(
    val result: String?,
    val mainChannel: MainChannelData?
): DomainMapper<GetMainMessenger> {
    override fun mapToDomainModel(): GetMainMessenger {
        // MainChannelData converts itself; this method handles only a missing channel.
        return GetMainMessenger(
            result ?: "",
            mainChannel?.mapToDomainModel() ?: MainChannel()
        )
    }
}
