/*
 * Parcelable balance snapshot for one IBAN, where amount is a Double but every credit figure and
 * the minimum-payment date stay strings.
 */
package com.bank.domain.model.account

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Balances(
    val iban: String = "",
    val lastUpdate: Long = 0,
    val currency: String = "",
    val amount: Double = 0.0,
    val creditLimit: String = "",
    val creditUsed: String = "",
    val creditMinPayment: String = "",
    val creditMinPaymentDate: String = ""
) : Parcelable
