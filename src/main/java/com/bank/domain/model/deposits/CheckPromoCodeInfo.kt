/*
 * Parcelable outcome of a promo code check, with code, ID, bonus rate, status flag and texts.
 */
package com.bank.domain.model.deposits

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckPromoCodeInfo(
    val result: String = "",
    val promoCodeCode: String = "",
    val promoCodeID: Int = 0,
    val bonusRate: Double = 0.0,
    val promoCodeStatus: Boolean = false,
    val promoCodeText: String = ""
) : Parcelable
