/*
 * Pairs story and slide reference strings with a url, all three non-null.
 */
package ua.telviro.data.story

data class EditSlideUrlObject(val storyReference: String, val slideReference: String, val url: String)
