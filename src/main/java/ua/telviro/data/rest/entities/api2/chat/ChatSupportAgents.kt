/*
 * Wraps a list of ChatSupportAgentItem entries, and the list itself may be null.
 */
package ua.telviro.data.rest.entities.api2.chat

data class ChatSupportAgents(
		val items: ArrayList<ChatSupportAgentItem>?)
