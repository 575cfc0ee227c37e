/*
 * Holds one intro slide's image, title and subtitle, with an optional id, parcelable through
 * Parcelize.
 */
package ua.telviro.data.rest.entities.api2.bnpl.panel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BnplIntroSlide(
    val image: String?,
    val subtitle: String?,
    val title: String?,
    val id: Int? = null
) : Parcelable
