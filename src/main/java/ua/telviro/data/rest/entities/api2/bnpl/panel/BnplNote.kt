/*
 * Holds a note's image reference and text, read by Gson from the img and text keys and parcelable
 * through Parcelize.
 */
package ua.telviro.data.rest.entities.api2.bnpl.panel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BnplNote(
    @SerializedName("img")
    val img: String?,
    @SerializedName("text")
    val text: String?
) : Parcelable
