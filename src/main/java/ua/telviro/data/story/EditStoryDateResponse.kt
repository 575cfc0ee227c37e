/*
 * Wraps the single non-null url string of a story date edit.
 */
package ua.telviro.data.story

data class EditStoryDateResponse(val url: String)
