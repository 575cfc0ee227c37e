package ua.telviro.data.rest.entities.api2.reviews

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user's vote on one review or question; the hyphenated JSON key needs an explicit
 * Gson name, and the vote may be absent.
 */
data class VoteData(
    @SerializedName("current-vote")
    @JvmField val currentVote: String?
)
