/*
 * A Parcelable record of optional note fields, every one nullable and defaulting to null.
 */
package com.bank.domain.model.auth

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Note(
    val icon: String? = null,
    val order: Int? = null,
    val title: String? = null,
    val description: String? = null,
    val iconRes: Int? = null,
    val id: String? = null,
    val value: String? = null,
) : Parcelable
