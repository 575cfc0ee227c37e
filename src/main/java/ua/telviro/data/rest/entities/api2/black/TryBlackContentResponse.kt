/*
 * Parcelable content nesting activated and proposition sections, so Parcelize needs both nested
 * types to be parcelable too.
 */
package ua.telviro.data.rest.entities.api2.black

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class TryBlackContentResponse(
    @SerializedName("black-activated")
    val blackActivated: BlackActivated,
    @SerializedName("black-proposition")
    val blackProposition: BlackProposition
):Parcelable
