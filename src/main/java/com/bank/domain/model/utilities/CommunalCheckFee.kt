/*
 * Fee check result, not Parcelable, whose nullable fields default to empty text or zero.
 */
package com.bank.domain.model.utilities

data class CommunalCheckFee(
    val result: String? = "",
    val paymentTariff: Double? = 0.0,
    val feeTextLocal: String? = "",
)
