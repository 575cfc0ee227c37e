/*
 * Parcelable payable product record with amount limits, optional debt and pay dates, and its meter
 * list; only isChecked can change after it is built.
 */
package com.bank.domain.model.utilities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UtilityCheckProduct(
    val productId: String = "",
    val name: String = "",
    val address: String = "",
    val userName: String = "",
    val debt: Double?,
    val date: String = "",
    val amountMin: Double = 0.0,
    val amountMax: Double?,
    val amount: Double = 0.0,
    val lastSuccessPayDate: String?,
    val lastSuccessPayDateNotification: String?,
    val meters: List<UtilityCheckMeter> = mutableListOf(),
    var isChecked: Boolean = false,
    val mandatory: Boolean = false,
) : Parcelable {

    /**
     * True only when max equals min and isn't zero; for example, min 50.0 and max 50.0 gives true,
     * while a null max is always false.
     */
    fun isFixedAmount(): Boolean {
        return amountMax != 0.0 && amountMax == amountMin
    }

    /**
     * Returns just the name, so no other field shows when the product is turned into text.
     */
    override fun toString(): String {
        return name
    }
}
