/*
 * Carries a slide edit with an optional url, a label and a visibility flag.
 */
package ua.telviro.data.story

data class EditSlideRequest(val url: String?, val label: String, val visible: Boolean)
