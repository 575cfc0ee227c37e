/*
 * Describes one field like DocumentsInfo, but with no order or required flag.
 */
package com.bank.domain.model.iban

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to an empty string.
 */
@Parcelize
data class FactReceiverInfo(

    val fieldtype: String = "",

    val regex: String = "",

    val hint: String = "",

    val name: String = ""

): Parcelable
