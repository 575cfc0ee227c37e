/*
 * Text-and-url button read from same-named keys; @Parcelize makes it Parcelable so it can be put
 * into a Bundle or Intent.
 */
package ua.telviro.data.rest.entities.api2.black

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivateButton(
    @SerializedName("text")
    val text: String,
    @SerializedName("url")
    val url: String
): Parcelable
