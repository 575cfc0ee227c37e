/*
 * Invite info section: a title, description strings and bottom-block text, read from a snake_case
 * key.
 */
package ua.telviro.data.rest.entities.api2.friend

import com.google.gson.annotations.SerializedName

data class Info(
    @SerializedName("bottom_block") val bottomBlock: String,
    val descriptions: ArrayList<String>,
    val title: String
)
