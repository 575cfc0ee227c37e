/*
 * Maps story reference strings to their vote state, looked up per story.
 */
package ua.telviro.data.story

import java.util.HashMap

data class StoryVoteUpMap(val items: HashMap<String, VoteUp>)
