/*
 * Callback through which the agent list reports a tapped row and its position.
 */
package ua.telviro.ui.chat.transfer

import ua.telviro.data.rest.entities.api2.chat.ChatSupportAgentItem

interface ItemClickListener {
    fun onClick(chatSupportAgentItem: ChatSupportAgentItem, position: Int)
}
