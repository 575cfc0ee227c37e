/*
 * Holds one story's vote state; Gson fills the nullable fields from hyphenated JSON keys.
 */
package ua.telviro.data.story

import com.google.gson.annotations.SerializedName

data class VoteUp(val reference:String,
                  @SerializedName("can-vote")
                  val canVote:Boolean?,
                  @SerializedName("current-vote")
                  val currentVote:String?)
