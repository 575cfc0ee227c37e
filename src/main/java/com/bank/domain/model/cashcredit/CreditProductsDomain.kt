/*
 * Parcelable titled group of credit products; both the title and the list may be null.
 */
package com.bank.domain.model.cashcredit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditProductsDomain(
    val title: String? = null,
    val products: List<CreditProductDomain>? = null
): Parcelable
