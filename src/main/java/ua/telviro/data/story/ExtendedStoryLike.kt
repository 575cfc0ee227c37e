/*
 * Pairs a story item with its vote state as one callback result.
 */
package ua.telviro.data.story

import ua.telviro.data.rest.entities.api2.story.StoryItem

data class ExtendedStoryLike(val storyItem: StoryItem,
                             val storyVoteUp: VoteUp)
