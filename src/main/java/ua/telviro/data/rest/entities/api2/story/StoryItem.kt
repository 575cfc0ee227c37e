/*
 * Describes one author's story as parsed from JSON: author details, vote count, its slides and
 * optional start and finish dates, plus a storyViewed flag defaulting to false.
 */
package ua.telviro.data.rest.entities.api2.story

import com.google.gson.annotations.SerializedName
import java.util.Date

data class StoryItem(@SerializedName("author-nickname") val authorNickname: String,
                @SerializedName("author-photo") val authorPhoto: String,
                @SerializedName("author-id") val authorId: String, var reference: String,
                @SerializedName("votes-up") var votesUp: Int,
                val slides: ArrayList<Slide>,
                @SerializedName("starts_at") var startsAt: Date?,
                @SerializedName("finishes_at") var finishesAt: Date?,
                var storyViewed: Boolean = false)
