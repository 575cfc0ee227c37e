/*
 * Describes one deposit product and is parcelled by the Parcelize plugin. isSavings marks savings
 * products by an exact typeCode match, so a null code or different casing gives false.
 */
package com.bank.domain.model.deposits

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Продукт вклада
 */
@Parcelize
data class DepositsProductsDomain(
    val productID: String = "",
    val typeShortName: String = "",
    val marketingName: String = "",
    val marketingLink: String = "",
    val marketingDescription: String = "",
    val marketingDopInfo: String = "",
    val order: Int = 0,
    val typeCode: String? = null,
    val actionList: List<DepositActionDomain>? = null
): Parcelable {
    fun isSavings(): Boolean{
        return typeCode == "I-SCARB"
    }
}
