/*
 * Holds utility city and region lists as a Parcelable, both empty by default.
 */
package com.bank.domain.model.utilities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UtilityAccountLocation(
    val cites: List<UtilityCity> = listOf(),
    val regions: List<UtilityRegion> = listOf()
) : Parcelable
