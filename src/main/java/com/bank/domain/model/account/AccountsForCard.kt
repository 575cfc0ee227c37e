/*
 * Parcelable holder for a nullable list of currency accounts, empty by default.
 */
package com.bank.domain.model.account

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AccountsForCard(
    val accountForCardList: List<CurrencyAccount>? = emptyList()
) : Parcelable
