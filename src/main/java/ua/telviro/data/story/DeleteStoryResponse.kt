/*
 * Wraps one non-null url string as the story deletion response.
 */
package ua.telviro.data.story

data class DeleteStoryResponse(val url: String)
