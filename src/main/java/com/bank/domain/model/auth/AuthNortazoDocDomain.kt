/*
 * Parcelable step document model; callBackUrl is the only required field, and all others are
 * nullable and default to null.
 */
package com.bank.domain.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthNortazoDocDomain(
    val id: String? = null,
    val order: Int? = null,
    val icon: String? = null,
    val title: String? = null,
    val description: String? = null,
    val next_step: String? = null,
    val callBackUrl: String
) : Parcelable
