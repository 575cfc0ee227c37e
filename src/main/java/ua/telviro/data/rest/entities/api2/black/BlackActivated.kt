/*
 * Parcelable activation payload made of two icons and three strings, each read from a hyphenated
 * key.
 */
package ua.telviro.data.rest.entities.api2.black

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Kotlin names cannot contain hyphens, so each SerializedName maps a hyphenated key onto a
 * camelCase property.
 */
@Parcelize
data class BlackActivated(
    @SerializedName("black-icon")
    val blackIcon: Icon,
    @SerializedName("congratulations")
    val congratulations: String,
    @SerializedName("free-delivery")
    val freeDelivery: String,
    @SerializedName("nortazo-icon")
    val nortazoIcon: Icon,
    @SerializedName("ready-button")
    val readyButton: String
): Parcelable
