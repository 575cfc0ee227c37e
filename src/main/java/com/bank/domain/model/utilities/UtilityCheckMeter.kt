/*
 * Parcelable meter reading record holding tariff, old and new values, unit and amount; only
 * isChecked can change after it is built.
 */
package com.bank.domain.model.utilities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UtilityCheckMeter(
    val id: String = "",
    val name: String = "",
    val tariff: Double = 0.0,
    val oldValue: Double = 0.0,
    val newValue: Double = 0.0,
    val unit: String = "",
    val amount: Double = 0.0,

    var isChecked: Boolean = true
) : Parcelable
