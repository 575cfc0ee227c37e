package com.bank.domain.model.credit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A credit (loan or instalment) of the customer as kept in the local database: its contract,
 * amounts, terms and payment state, and how it is shown in the list (icon, header, order and the
 * paid share percentCircle).
 */
@Parcelize
data class CustomerCredit(
    val closeDate: String,
    val contractLoanID: Int?,
    val contractLoanName: String,
    val contractLoanNum: String,
    val createDate: String,
    val currencyCode: String,
    val currencyISO: String,
    val currentGrossAmount: Double,
    val currentTerm: Int,
    val fullEarlyRepayment: Double,
    val ibanLoanPayment: String,
    val interest: Double,
    val interestMonthCms: Double,
    val interestOverdue: Double,
    val isPartEarlyRepayment: Boolean,
    val mandatoryLostAmount: Double,
    val mandatoryPaymentAmount: Double,
    val mandatoryPaymentDate: String,
    val openDate: String,
    val overdueAmount: Double,
    val overduePeriods: Int,
    val paidAmount: Double,
    val paidPeriods: Int,
    val startAllAmount: Double,
    val startGrossAmount: Double,
    val startNetAmount: Double,
    val status: String,
    val term: Int,
    val typeCode: String,
    val isShowCoins: Boolean,
    var percentCircle: Float,
    val isInstallment: Boolean,
    val icon: String?,
    var headerTitle: String,
    var order: Int,
    val iban2620: String? = null,
    val kindCode: String? = null,
    val headerTextEarly: String? = null,
    val payNotesEarly: String? = null,
    val headerTextSchedule: String? = null,
    val payNotesSchedule: String? = null,
    val entityNameBase64: String? = null
) : Parcelable {

    /** The balance figures of this credit (see [CustomerCreditAccount]); not parcelled. */
    val account: CustomerCreditAccount
        get() = CustomerCreditAccount(
            coins = currentGrossAmount,
            sum = startGrossAmount,
            sumOriginal = startNetAmount,
            overDueSum = overdueAmount
        )

    /** The monthly payment of this credit; not parcelled. */
    val payment: CustomerCreditPayment
        get() = CustomerCreditPayment(moneyMonthly = mandatoryPaymentAmount)
}
