/*
 * Parcelable pairing of a result string with an AccountWithCards value; both fields default, so it
 * builds with no arguments.
 */
package com.bank.domain.model.account

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AttachedCards(
    val result: String = "",
    val accountWithCards: AccountWithCards = AccountWithCards()
): Parcelable
