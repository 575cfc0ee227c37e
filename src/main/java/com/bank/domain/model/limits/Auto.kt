/*
 * Holds an optional id and value pair, either of which may be null, as a Parcelable so it can be
 * passed between Android components.
 */
package com.bank.domain.model.limits

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Auto(
    val fieldId: String?,
    val fieldValue: String?
) : Parcelable {
    override fun toString(): String {
        return "Auto(fieldId=$fieldId, fieldValue=$fieldValue)"
    }
}
