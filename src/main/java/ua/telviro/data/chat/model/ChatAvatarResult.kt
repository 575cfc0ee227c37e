/*
 * Immutable holder for a single nullable URL, with data-class equality and copy.
 */
package ua.telviro.data.chat.model

data class ChatAvatarResult(val url: String?)
