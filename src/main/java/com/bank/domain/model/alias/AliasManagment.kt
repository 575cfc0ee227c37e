package com.bank.domain.model.alias

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A step of managing a card's alias (the phone number it can be found by): the card as shown, the
 * texts of the step and the step name to send next.
 */
@Parcelize
data class AliasManagment(
    val background: String = "",
    val bankLogo: String = "",
    val currencySymbol: String = "",
    val eSupportBig: String = "",
    val eSupportSmallProviderLogo: String = "",
    val maskedNumber: String = "",
    val providerLogo: String = "",
    val cardTitle: String = "",
    val amount: String = "",
    val phone: String = "",
    val highTittle: String = "",
    val description: String = "",
    val lowTittle: String = "",
    val message: String = "",
    val step: String = ""
) : Parcelable
