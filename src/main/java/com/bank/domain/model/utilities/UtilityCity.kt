/*
 * Parcelable city with a numeric id and name, linked to a UtilityRegion.
 */
package com.bank.domain.model.utilities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UtilityCity(
    val id: Int,
    val name: String,
    val region: UtilityRegion
): Parcelable
