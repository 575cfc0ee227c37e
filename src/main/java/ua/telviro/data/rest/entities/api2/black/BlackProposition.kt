/*
 * Gson-mapped offer payload made Parcelable through @Parcelize, so it can be passed in a Bundle or
 * Intent.
 */
package ua.telviro.data.rest.entities.api2.black

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BlackProposition(
    @SerializedName("advantages")
    val advantages: List<Advantage>,
    @SerializedName("footer")
    val footer: Footer,
    @SerializedName("header")
    val header: Header
) : Parcelable
