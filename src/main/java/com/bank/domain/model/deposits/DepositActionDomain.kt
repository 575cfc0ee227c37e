/*
 * Holds one deposit offer as immutable values: amount bounds, start and end dates as strings,
 * currency codes, an integer interest, a term in days and optional config references.
 */
package com.bank.domain.model.deposits

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code.
 */
@Parcelize
data class DepositActionDomain(
    val amountMax: Double,
    val amountMin: Double,
    val beginDate: String,
    val code: String,
    val currencyCode: String,
    val currencyISO: String,
    val endDate: String,
    val interest: Int,
    val modelID: String,
    val name: String,
    val termInDay: Int,
    val configRef: String?,
    val configRefInfo: String?
) : Parcelable
