package com.bank.domain.model.card

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How a card is shown: its number, names, logos, colours and skin images; isShowCoins is the
 * user's setting whether amounts are shown with kopecks.
 */
@Parcelize
data class DisplayedInfo(
    val currencySymbol: String = "",
    val maskedNumber: String = "",
    val title: String = "",
    val subtitle: String = "",
    val background: String = "",
    val backgroundColor: String = "",
    val ownerShortName: String = "",
    val providerLogo: String = "",
    val bankLogo: String = "",
    val isShowCoins: Boolean = false,
    val eSupportSmallProviderLogo: String = "",
    val eSupportBig: String = "",
    val backgroundTextColor: String = "",
    val isDebitBlur: Boolean = false,
    val debitBlurColor: String = "",
    val isCreditBlur: Boolean = false,
    val creditBlurColor: String = "",
    val backgroundImage: String = "",
    val backgroundImageSmall: String = "",
    val customName: String = "",
    val blockedTitle: String = "",
    val blockedDescription: String = ""
) : Parcelable
