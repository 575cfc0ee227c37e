/*
 * Parcelable holder for a tariffs response: result and message text, flags, currency and tariff
 * lists, all empty or false by default.
 */
package com.bank.domain.model.triffs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TariffsData(
    val result: String = "",
    val message: String = "",
    val isDpaTime: Boolean = false,
    val currencies: List<Currency> = listOf(),
    val models: List<Tariffs> = listOf(),
    val eSupport: String = "",
    val diyaCardButtonText: String = "",
    val diyaCardOpened: Boolean = false
) : Parcelable
