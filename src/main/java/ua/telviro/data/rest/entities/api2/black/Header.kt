/*
 * Gson-read header block, Parcelable so it can pass between Android components.
 */
package ua.telviro.data.rest.entities.api2.black

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Header(
    @SerializedName("back-icon") val backIcon: Icon,
    @SerializedName("cashback") val cashback: String,
    @SerializedName("free-delivery") val freeDelivery: String,
    @SerializedName("nortazo-icon") val nortazoIcon: Icon,
): Parcelable
