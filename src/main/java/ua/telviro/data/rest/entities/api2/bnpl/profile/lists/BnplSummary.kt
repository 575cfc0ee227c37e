/*
 * The hyphenated keys title-left and title-right cannot be Kotlin names, so SerializedName maps
 * them; color stays a plain string.
 */
package ua.telviro.data.rest.entities.api2.bnpl.profile.lists

import com.google.gson.annotations.SerializedName

data class BnplSummary(
    @SerializedName("title-left")
    val titleLeft: String,
    @SerializedName("title-right")
    val titleRight: String,
    val color: String,
    val subtitle: String?,
    val bottom: BnplSummaryBottom?
)
