package com.bank.domain.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A region (oblast) offered in the registration address list.
 */
@Parcelize
data class AddRegStateDomain(
    val code: String,
    val id: Int,
    val stateName: String
) : Parcelable
