/*
 * Parcelable cash-credit screen that adds a back-step flag, false by default, and a required
 * non-null file path.
 */
package com.bank.domain.model.cashcredit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmSelfie(
    override val step: String?,
    override val orderId: String?,
    val isBackStep: Boolean? = false,
    val pathToFile: String
) : CashCreditScreen(), Parcelable
