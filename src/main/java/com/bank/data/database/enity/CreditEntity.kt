/*
 * Stores one customer loan as a row of the Room table "credits" and turns it into the domain
 * CustomerCredit model. Every column may be null, so the conversion decides which values get
 * defaults and which stay nullable. Room reads and writes the fields directly, and
 * mapToDomainModel reads them when a loaded row is handed to the domain layer.
 */
package com.bank.data.database.enity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bank.data.common.DomainMapper
import com.bank.domain.model.credit.CustomerCredit

/**
 * contractLoanID is the primary key, so rows with the same ID share one table row. percentCircle,
 * headerTitle and order are var, so they can be changed after construction. isInstallment and
 * order are the only fields with defaults.
 */
@Entity(tableName = "credits")
data class CreditEntity(
    val closeDate: String?,
    @PrimaryKey
    val contractLoanID: Int?,
    val contractLoanName: String?,
    val contractLoanNum: String?,
    val createDate: String?,
    val currencyCode: String?,
    val currencyISO: String?,
    val currentGrossAmount: Double?,
    val currentTerm: Int?,
    val fullEarlyRepayment: Double?,
    val ibanLoanPayment: String?,
    val interest: Double?,
    val interestMonthCms: Double?,
    val interestOverdue: Double?,
    val isPartEarlyRepayment: Boolean?,
    val mandatoryLostAmount: Double?,
    val mandatoryPaymentAmount: Double?,
    val mandatoryPaymentDate: String?,
    val openDate: String?,
    val overdueAmount: Double?,
    val overduePeriods: Int?,
    val paidAmount: Double?,
    val paidPeriods: Int?,
    val startAllAmount: Double?,
    val startGrossAmount: Double?,
    val startNetAmount: Double?,
    val status: String?,
    val term: Int?,
    val typeCode: String?,
    val isShowCoins: Boolean?,
    var percentCircle: Float?,
    val isInstallment: Boolean = false,
    val icon: String?,
    var headerTitle: String?,
    var order: Int = 0,
    val iban2620: String?,
    val kindCode: String?,
    val headerTextEarly: String?,
    val payNotesEarly: String?,
    val headerTextSchedule: String?,
    val payNotesSchedule: String?,
    val entityNameBase64: String?
) : DomainMapper<CustomerCredit> {
    /**
     * Null text becomes "", null numbers become 0, 0.0 or 0.0f to match their type, and null flags
     * become false. For example, a row with interest null and term null maps to interest 0.0 and
     * term 0. contractLoanID, icon and the parameters passed by name are handed over unchanged, so
     * they can still be null.
     */
    override fun mapToDomainModel(): CustomerCredit {
        // The parameter after order keeps its default value, so the rest are passed by name
        return CustomerCredit(
            closeDate.orEmpty(),
            contractLoanID,
            contractLoanName.orEmpty(),
            contractLoanNum.orEmpty(),
            createDate.orEmpty(),
            currencyCode.orEmpty(),
            currencyISO.orEmpty(),
            currentGrossAmount ?: 0.0,
            currentTerm ?: 0,
            fullEarlyRepayment ?: 0.0,
            ibanLoanPayment.orEmpty(),
            interest ?: 0.0,
            interestMonthCms ?: 0.0,
            interestOverdue ?: 0.0,
            isPartEarlyRepayment ?: false,
            mandatoryLostAmount ?: 0.0,
            mandatoryPaymentAmount ?: 0.0,
            mandatoryPaymentDate.orEmpty(),
            openDate.orEmpty(),
            overdueAmount ?: 0.0,
            overduePeriods ?: 0,
            paidAmount ?: 0.0,
            paidPeriods ?: 0,
            startAllAmount ?: 0.0,
            startGrossAmount ?: 0.0,
            startNetAmount ?: 0.0,
            status.orEmpty(),
            term ?: 0,
            typeCode.orEmpty(),
            isShowCoins?:false,
            percentCircle ?: 0.0f,
            isInstallment,
            icon,
            headerTitle.orEmpty(),
            order,
            iban2620 = iban2620,
            kindCode = kindCode,
            headerTextEarly = headerTextEarly,
            payNotesEarly = payNotesEarly,
            headerTextSchedule = headerTextSchedule,
            payNotesSchedule = payNotesSchedule,
            entityNameBase64 = entityNameBase64
        )
    }
}
