/*
 * Holds one account's identifiers, currency, balance amounts, limits, dates, branch and its two
 * card lists as an immutable value; every property has a default, so a no-argument instance is all
 * zeros, empty strings, false and empty lists.
 */
package com.bank.domain.model.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so both card list
 * element types must be ones it can write.
 */
@Parcelize
data class AccountWithCards(
    val customerID: Int = 0,
    val accountID: Int = 0,
    val contractTariffID: Int = 0,
    val tariffModelCode: String = "",
    val accountNum: String = "",
    val accountIban: String = "",
    val currencyCode: String = "",
    val currencyISO: String = "",
    val restSRAmount: Double = 0.0,
    val restSVAmount: Double = 0.0,
    val restMinAmount: Double = 0.0,
    val restNotUsedActAmount: Double = 0.0,
    val restUsedActAmount: Double = 0.0,
    val restPassAmount: Double = 0.0,
    val exceedLimit: Double = 0.0,
    val minimumLimit: Double = 0.0,
    val isStorage: Boolean = false,
    val interest: Double = 0.0,
    val status: String = "",
    val lastTurnDate: String = "",
    val openDate: String = "",
    val name: String = "",
    val branchId: Int = 0,
    val branchName: String = "",
    val ownerCards: List<OwnerCards> = listOf(),
    val thirdPartyCards: List<ThirdPartyCards> = listOf(),
) : Parcelable
