/*
 * Gson model of one FAQ entry: a question and its answer.
 */
package ua.telviro.data.rest.entities.kvc

import com.google.gson.annotations.SerializedName

data class KvcFaqItem(
    @SerializedName("question")
    val question: String,

    @SerializedName("answer")
    val answer: String
)
