/*
 * Holds a messenger entry from the network with every field nullable, and maps it to the domain
 * Messenger.
 */
package com.bank.data.network.model.messenger

import com.bank.data.common.DomainMapper
import com.bank.domain.model.messenger.Messenger

data class MessengerData(
    var id: String?,
    var title: String?,
    var description: String?,
    var icon: String?,
    var isVisible: Boolean?,
    var isMainChannel: Boolean?,
    var link: String?,
    var background: String?,
) : DomainMapper<Messenger> {
    /**
     * Null strings become empty and null flags become false, so an entry with no isVisible or
     * isMainChannel maps to hidden and not main.
     */
    override fun mapToDomainModel(): Messenger {
        return Messenger(
            id = id.orEmpty(),
            title = title.orEmpty(),
            description = description.orEmpty(),
            icon = icon.orEmpty(),
            isVisible = isVisible ?: false,
            isMainChannel = isMainChannel ?: false,
            link = link.orEmpty(),
            background = background.orEmpty()
        )
    }
}
