/*
 * A Parcelable holder of a title, a required flag, a regex string and error text, all nullable and
 * null by default.
 */
package com.bank.domain.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SourceComment(
    val title: String? = null,
    val required: Boolean? = null,
    val regex: String? = null,
    val errorText: String? = null,
) : Parcelable {
    override fun toString(): String {
        return "SourceComment(title=$title, required=$required, regex=$regex, errorText=$errorText)"
    }
}
