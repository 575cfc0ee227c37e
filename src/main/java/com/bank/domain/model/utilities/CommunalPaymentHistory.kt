/*
 * Parcelable payment history: nullable result text and a Payments list, empty by default.
 */
package com.bank.domain.model.utilities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommunalPaymentHistory(
    val result: String? = "",
    val payments: List<Payments> = listOf()
) : Parcelable
