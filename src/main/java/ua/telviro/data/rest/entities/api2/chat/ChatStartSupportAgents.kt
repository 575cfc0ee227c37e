/*
 * Wraps one nullable topic string in a data class with value equality.
 */
package ua.telviro.data.rest.entities.api2.chat

data class ChatStartSupportAgents(
		val topic: String?)
