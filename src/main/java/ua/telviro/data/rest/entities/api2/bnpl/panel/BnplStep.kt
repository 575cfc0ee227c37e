/*
 * Describes one flow step as Gson reads it: its id, layout, and back and next URLs. exitToProfile
 * has no SerializedName, so Gson matches it by field name; in Kotlin it defaults to false.
 */
package ua.telviro.data.rest.entities.api2.bnpl.panel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BnplStep(
    @SerializedName("back-url")
    val backUrl: String?,
    @SerializedName("layout")
    val layout: BnplLayout?,
    @SerializedName("next-url")
    val nextUrl: String?,
    @SerializedName("step-id")
    val stepId: BnplStepEnum?,
    val exitToProfile: Boolean = false,
) : Parcelable
