/*
 * Parcelable wrapper for an avatar's optional map of string keys to URLs.
 */
package ua.telviro.ui.reviews

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AvatarImage(
    val urls: HashMap<String, String>?
) : Parcelable
