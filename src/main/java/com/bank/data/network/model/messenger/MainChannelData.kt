/*
 * Holds a main-channel record from the network with every field nullable, and maps it to the
 * domain MainChannel with each null replaced by a default.
 */
package com.bank.data.network.model.messenger

import com.bank.data.common.DomainMapper
import com.bank.domain.model.messenger.MainChannel

data class MainChannelData(
    var id: String?,
    var title: String?,
    var description: String?,
    var deeplink: String?,
    var icon: String?,
    var iconUrl: String?,
    var isAvailableUse: Boolean?,
    var isAvailableChange: Boolean?,
) : DomainMapper<MainChannel> {
    /**
     * Null strings become empty and null flags become false, so a record lacking isAvailableUse
     * maps to a channel that cannot be used.
     */
    override fun mapToDomainModel(): MainChannel {
        return MainChannel(
            id = id.orEmpty(),
            title = title.orEmpty(),
            description = description.orEmpty(),
            deeplink = deeplink.orEmpty(),
            icon = icon.orEmpty(),
            iconUrl = iconUrl.orEmpty(),
            isAvailableUse = isAvailableUse ?: false,
            isAvailableChange = isAvailableChange ?: false,
        )
    }
}
