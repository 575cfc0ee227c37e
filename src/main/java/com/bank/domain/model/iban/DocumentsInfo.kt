/*
 * Describes one input field: its type, regex pattern, hint text, name and order.
 */
package com.bank.domain.model.iban

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * isRequired defaults to false, so a field is optional unless it is set.
 */
@Parcelize
data class DocumentsInfo(

    val fieldtype: String = "",

    val regex: String = "",

    val hint: String = "",

    val name: String = "",

    val order: Int = 0,

    val isRequired: Boolean = false

): Parcelable
