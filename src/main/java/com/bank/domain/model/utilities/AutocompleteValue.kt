/*
 * Parcelable name and value pair whose string form is its name alone.
 */
package com.bank.domain.model.utilities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AutocompleteValue(
    val name: String = "",
    val value: String = ""
) : Parcelable {

    /**
     * Text built from this object shows name and hides value.
     */
    override fun toString(): String {
        return name
    }
}
