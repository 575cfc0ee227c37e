/*
 * Holds one list row's optional image and text plus a required date, index and uah string,
 * parcelable through Parcelize.
 */
package ua.telviro.data.rest.entities.api2.bnpl.panel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BnplLayoutListItem(
    val image: String?,
    val text: String?,

    val date: String,
    val idx: Int,
    val uah: String
): Parcelable
