/*
 * Pairs PNG and SVG string forms of one icon, Parcelable for Android bundles.
 */
package ua.telviro.data.rest.entities.api2.black

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Icon(
    @SerializedName("png") val png: String,
    @SerializedName("svg") val svg: String
): Parcelable
