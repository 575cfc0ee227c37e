/*
 * Holds one entry's nullable nickname, user_id and avatar strings.
 */
package ua.telviro.data.rest.entities.api2.chat

data class ChatSupportAgentItem(
		val nickname: String?,
		val user_id: String?,
		val avatar: String?)
