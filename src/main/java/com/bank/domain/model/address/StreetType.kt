package com.bank.domain.model.address

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A street type (street, avenue, lane...) of the address form.
 */
@Parcelize
data class StreetType(
    val id: Int,
    val code: String,
    val name: String
) : Parcelable
