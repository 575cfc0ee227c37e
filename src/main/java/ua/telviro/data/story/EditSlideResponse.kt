/*
 * Wraps the single non-null url string of a slide edit response.
 */
package ua.telviro.data.story

data class EditSlideResponse(val url: String)
