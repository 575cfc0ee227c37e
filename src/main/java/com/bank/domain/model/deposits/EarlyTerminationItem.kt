/*
 * Parcelable early-termination entry holding an Int flag and a percent rate.
 */
package com.bank.domain.model.deposits

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EarlyTerminationItem(
    val isActive: Int = 0,
    val percentRate: Double = 0.0
) : Parcelable
