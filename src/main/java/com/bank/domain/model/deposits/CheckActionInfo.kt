/*
 * Parcelable holder pairing a bonus rate with a promo code, defaulting to zero and empty.
 */
package com.bank.domain.model.deposits

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckActionInfo(
    val bonusRate: Double = 0.0,
    val promoCodeCode: String = ""
) : Parcelable
