package com.bank.domain.model.triffs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A currency tariffs are offered in, with its place in the list.
 */
@Parcelize
data class Currency(
    val currency: String = "",
    val order: Int = 0
) : Parcelable
