/*
 * A Parcelable value with a required string id and amount and an optional otherDescription, which
 * defaults to null.
 */
package com.bank.domain.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SourceInfoDomain(val id: String, val amount: String, val otherDescription: String? = null) :
    Parcelable {
    override fun toString(): String {
        return "SourceInfoDomain(id=$id, amount=$amount, otherDescription=$otherDescription)"
    }
}
