/*
 * Request data holding a single story reference for the vote-up call.
 */
package ua.telviro.data.story

data class VoteUpStoryRequest(
    val reference: String
)
