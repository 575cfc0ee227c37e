package com.bank.domain.model.atms

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An ATM of the bank with its place; distanceString and distanceDouble are filled once the user's
 * position is known.
 */
@Parcelize
data class Atms(
    val atmID: String?,
    val name: String?,
    val distrinctID: Int?,
    val distrinct: String?,
    val address: String?,
    val city: String?,
    val latitude: String?,
    val longitude: String?,
    var distanceString: String? = "",
    var distanceDouble: Double? = null
) : Parcelable
