/*
 * Parcelable response pairing a show flag with nested content.
 */
package ua.telviro.data.rest.entities.api2.black

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ShowTryBlackResponse(
    @SerializedName("show-black-proposition?")
    val showBlackProposition: Boolean,

    @SerializedName("content")
    val content: TryBlackContentResponse
) : Parcelable
