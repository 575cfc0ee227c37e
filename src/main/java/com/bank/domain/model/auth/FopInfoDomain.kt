/*
 * Parcelable record of registration details; all eight fields are required, and the three date
 * fields are stored as Long values.
 */
package com.bank.domain.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FopInfoDomain(
    val reg_no: String,
    val reg_date: Long,
    val state_reg_obl: String,
    val state_reg: String,
    val state_reg_date: Long,
    val reg_record_no: String,
    val reg_name: String,
    val record_date: Long
): Parcelable
