/*
 * Sealed Parcelable type whose two variants, a Header with an optional holder name and a Card with
 * display and amount fields, let one list mix both kinds.
 */
package com.bank.domain.model.account

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

sealed class AttachedCardsModel : Parcelable {

    @Parcelize
    data class Header(val cardHolderName: String? = null) : AttachedCardsModel()

    @Keep
    @Parcelize
    class Card(
        val id: Int = 0,
        val title: String = "",
        val panMask: String = "",
        val backgroundImageSmall: String = "",
        val amount: Double = 0.0,
        val currencySymbol: String = ""
    ) : AttachedCardsModel()
}
