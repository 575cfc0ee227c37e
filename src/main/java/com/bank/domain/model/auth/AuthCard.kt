/*
 * Immutable, parcelable card display data; every field defaults to an empty string, so none is
 * ever null.
 */
package com.bank.domain.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthCard(
    val id: String = "",
    val title: String = "",
    val subtitle: String = "",
    val image: String = "",
    val background: String = "",
    val backgroundImageSmall: String = ""
) : Parcelable
