/*
 * A Parcelable file record whose parcel code @Parcelize generates from its properties; only
 * content is non-nullable.
 */
package com.bank.domain.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilesData(
    val title: String? = null,
    val url: String?,
    val content: String,
    val type: String?,
    val contractID: String? = null,
    val tariffId: String? = null
) : Parcelable
