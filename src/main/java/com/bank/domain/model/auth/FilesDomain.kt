/*
 * Holds one file entry as a Parcelable record; tempFileName and errorMessage are var, so callers
 * can change them after the object is created.
 */
package com.bank.domain.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.File

@Parcelize
data class FilesDomain(
    val title: String,
    val url: String?,
    val type: String?,
    val order: Int,
    val image: String? = null,
    var tempFileName: File? = null,
    var errorMessage: String? = null,
    val tariffId: String? = null,
    val contractID: String? = null
) : Parcelable
