/*
 * Gson fills two nullable text fields from the hyphenated keys uah-text and date-text.
 */
package ua.telviro.data.rest.entities.api2.product.sections.summary

import com.google.gson.annotations.SerializedName

data class BnplSplit(
    @SerializedName("uah-text") val uahText: String?,
    @SerializedName("date-text") val dateText: String?
)
