/*
 * Advantage entry with a title, a description and an Icon, each read from a same-named key.
 */
package ua.telviro.data.rest.entities.api2.black

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Advantage(
    @SerializedName("description")
    val description: String,
    @SerializedName("icon")
    val icon: Icon,
    @SerializedName("title")
    val title: String
): Parcelable
