package com.bank.domain.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A street type (street, avenue, lane...) offered in the registration address form.
 */
@Parcelize
data class AddRegStreetTypeDomain(
    val code: String,
    val id: Int,
    val streetTypeName: String
) : Parcelable
