/*
 * Groups DocumentsInfo entries under a type, a name and a sort order.
 */
package com.bank.domain.model.iban

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * With every default, a no-argument instance is empty.
 */
@Parcelize
data class Documents(

    val type: String = "",

    val name: String = "",

    val order: Int = 0,

    val data: List<DocumentsInfo> = listOf()

): Parcelable
