/*
 * Holds the single non-null slide string returned after adding a story.
 */
package ua.telviro.data.story

data class AddStoryResponse(val slide: String)
