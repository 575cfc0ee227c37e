/*
 * Parcelable request carrying accountNum and operID, both nullable and null unless passed.
 */
package com.bank.domain.model.utilities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommunalTransactionRequest(
    val accountNum: String? = null,
    val operID: String? = null
) : Parcelable
