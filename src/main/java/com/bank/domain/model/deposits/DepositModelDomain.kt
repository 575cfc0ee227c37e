/*
 * Groups one currency's deposit term ranges and top rate; every field has a default, so
 * DepositModelDomain() builds an empty instance.
 */
package com.bank.domain.model.deposits

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DepositModelDomain(
    val currency: String = "",
    val currencySymbol: String = "",

    val currencyName: String = "",
    val percentMaxRate: Double = 0.0,
    val ranges: List<DepositTermRangeDomain> = listOf(),

    val currencyCode: String = ""
) : Parcelable
