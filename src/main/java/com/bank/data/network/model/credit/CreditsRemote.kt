/*
 * Carries one credit record as it arrives from the network and turns it into a `CreditEntity` for
 * local storage. `mapToRoomModel` copies every field across by name. Only a missing
 * `contractLoanID` is replaced; every other null passes through unchanged. Because
 * `percentCircle`, `headerTitle` and `order` are `var`, callers can set them after construction,
 * and the entity gets whatever they hold at the moment of mapping.
 */
package com.bank.data.network.model.credit

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.CreditEntity

/**
 * Almost every field is nullable, so absent values stay null rather than failing. The exceptions
 * are `isInstallment`, which defaults to false, and `order`, which defaults to 0 when not
 * supplied.
 */
data class CreditsRemote(
    val closeDate: String?,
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
    // early repayment
    val headerTextEarly: String?,
    val payNotesEarly: String?,
    // schedule
    val headerTextSchedule: String?,
    val payNotesSchedule: String?,

    val entityNameBase64: String?
): RoomMapper<CreditEntity> {

    /**
     * `contractLoanID ?: 0` is the only conversion. A record with a null ID maps to 0, so several
     * records without an ID all end up with the same value 0. `entityNameBase64` is copied as
     * stored text and is not decoded here.
     */
    override fun mapToRoomModel(): CreditEntity = CreditEntity(
        closeDate = closeDate,
        contractLoanID = contractLoanID ?: 0,
        contractLoanName = contractLoanName,
        contractLoanNum = contractLoanNum,
        createDate = createDate,
        currencyCode = currencyCode,
        currencyISO = currencyISO,
        currentGrossAmount = currentGrossAmount,
        currentTerm = currentTerm,
        fullEarlyRepayment = fullEarlyRepayment,
        ibanLoanPayment = ibanLoanPayment,
        interest = interest,
        interestMonthCms = interestMonthCms,
        interestOverdue = interestOverdue,
        isPartEarlyRepayment = isPartEarlyRepayment,
        mandatoryLostAmount = mandatoryLostAmount,
        mandatoryPaymentAmount = mandatoryPaymentAmount,
        mandatoryPaymentDate = mandatoryPaymentDate,
        openDate = openDate,
        overdueAmount = overdueAmount,
        overduePeriods = overduePeriods,
        paidAmount = paidAmount,
        paidPeriods = paidPeriods,
        startAllAmount = startAllAmount,
        startGrossAmount = startGrossAmount,
        startNetAmount = startNetAmount,
        status = status,
        term = term,
        typeCode = typeCode,
        isShowCoins = isShowCoins,
        percentCircle = percentCircle,
        isInstallment = isInstallment,
        icon = icon,
        headerTitle = headerTitle,
        order = order,

        iban2620 = iban2620,
        kindCode = kindCode,

        headerTextEarly = headerTextEarly,
        payNotesEarly = payNotesEarly,

        headerTextSchedule = headerTextSchedule,
        payNotesSchedule = payNotesSchedule,

        entityNameBase64 = entityNameBase64,
    )
}
