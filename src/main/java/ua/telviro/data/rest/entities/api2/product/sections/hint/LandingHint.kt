/*
 * Parcelable record of one landing hint; any of its five text fields may be null.
 */
package ua.telviro.data.rest.entities.api2.product.sections.hint

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LandingHint(
    val description: String?,
    val icon: String?,
    val label: String?,
    val style: String?,
    val url: String?
) : Parcelable
