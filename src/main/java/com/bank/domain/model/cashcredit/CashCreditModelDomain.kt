/*
 * Holds one cash credit product's codes, period and sum limits and display texts as a Parcelable
 * value that Android components can pass around.
 */
package com.bank.domain.model.cashcredit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null, so callers may set any subset by name and leave
 * the rest absent.
 */
@Parcelize
data class CashCreditModelDomain (
    val product_code : String?=null ,
    val program_code: String?=null,
    val min_period: Int?=null,
    val min_sum_net: Double?=null,
    val max_sum_net: Double?=null,
    val min_plat_int: Double?=null,
    val description: String?=null,
    val periodTitle: String?=null,
    val periodValue: String?=null,
    val monthlyPaymentTitle : String?=null
):Parcelable
