package com.bank.domain.model.address

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A settlement found by name, with its region (obl), district and kind; the *Text names are the
 * forms shown to the user.
 */
@Parcelize
data class City(
    val id: Int,
    val kodOblId: Int,
    val oblName: String?,
    val oblNameText: String?,
    val districtId: Int,
    val districtName: String?,
    val districtNameText: String?,
    val cityKindId: Int,
    val cityKindName: String,
    val cityName: String,
    val postIndex: String
) : Parcelable
