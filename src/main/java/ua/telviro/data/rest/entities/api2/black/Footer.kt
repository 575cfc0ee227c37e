/*
 * Parcelable via @Parcelize so that BlackProposition, which holds it, can be parcelled;
 * remind-later is a plain String.
 */
package ua.telviro.data.rest.entities.api2.black

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Footer(
    @SerializedName("activate-button")
    val activateButton: ActivateButton,
    @SerializedName("info")
    val info: String,
    @SerializedName("remind-later-button")
    val remindLaterButton: String
) : Parcelable
