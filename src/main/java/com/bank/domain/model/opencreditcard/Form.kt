package com.bank.domain.model.opencreditcard

import android.os.Parcelable
import com.bank.domain.model.auth.CertificateDateDomain
import com.bank.domain.model.auth.FilesDomain
import kotlinx.parcelize.Parcelize

/**
 * One field of a credit card application step: its kind (type, subtype), the limits and pattern
 * of its value, the value to start with, and what goes with it (notes, choices, steps, documents
 * to sign and the certificate).
 */
@Parcelize
data class Form(
    val id: String,
    val order: Int?,
    val image: String?,
    val title: String?,
    val description: String?,
    val type: String?,
    val subtype: String?,
    val minDecimal: String?,
    val maxDecimal: String?,
    val min: Int?,
    val max: Int?,
    val defaultValue: String?,
    val defaultValueId: String?,
    val notes: List<Note>?,
    val regex: String?,
    val required: Boolean,
    val field_invalid_message: String?,
    val values: List<Values>?,
    val steps: List<Step>?,
    val files: List<FilesDomain>? = null,
    val certificateData: CertificateDateDomain? = null,
    val isShowSearch: Boolean?
) : Parcelable
