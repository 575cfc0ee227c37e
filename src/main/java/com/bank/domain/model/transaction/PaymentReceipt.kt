/*
 * Wraps a receipt result string so it can be passed as a Parcelable.
 */
package com.bank.domain.model.transaction

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentReceipt (
    val result: String = ""
): Parcelable
