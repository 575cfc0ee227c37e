/*
 * Carries nullable start and finish strings for changing a story's dates.
 */
package ua.telviro.data.story

data class EditStoryDateRequest(val starts_at:String?, val finishes_at:String?)
