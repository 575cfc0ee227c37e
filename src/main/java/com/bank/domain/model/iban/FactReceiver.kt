/*
 * Pairs a type with a list of FactReceiverInfo fields.
 */
package com.bank.domain.model.iban

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FactReceiver(

        val type: String = "",

        val data: List<FactReceiverInfo> = listOf()

): Parcelable
