/*
 * Holds a stored copy of an installment header and turns it into the domain InstallmentHeaderItem.
 * Conversion goes through the DomainMapper contract: mapToDomainModel copies each value across one
 * to one, and only the nested global-limit change item is converted through its own mapper.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.credit.GlobalLimitChangeItem
import com.bank.domain.model.credit.InstallmentHeaderItem

/**
 * Every field except globalLimitChangeItem has a default of zero, false, an empty string or null,
 * so a row can be built from partial data; globalLimitChangeItem has no default and must always be
 * passed, though it may be null.
 */
data class InstallmentHeaderItemRoom(
    val isInstallmentOpen: Boolean = false,
    val creditContractID: Int = 0,
    val status: String = "",
    val globalLimit: Double = 0.0,
    val credCardLimit: Double = 0.0,
    val installmentLimit: Double = 0.0,
    val amountAvailableMin: Double = 0.0,
    val amountAvailableMax: Double = 0.0,
    val dayPayment: Int = 0,

    val isLastDay: Boolean = false,
    val globalLimitChangeItem: GlobalLimitChangeItemRoom?,
    val dayPaymentText: String = "",
    val moneyToText: String = "",
    val feeText: String = "",
    val screenIssue: String = "",
    val passportProductText: String? = null,
    val passportProductUrl: String? = null,

    val icon: String? = null,
    val title: String? = null,
    val nextRedistributionText: String = "",
    val installmentMinimumWarningText: String = "",
    val headerColor: String? = null

) :DomainMapper<InstallmentHeaderItem> {
    /**
     * A null nested item becomes a default-constructed GlobalLimitChangeItem, so the domain model
     * gets a non-null value from this mapping.
     */
    override fun mapToDomainModel() = InstallmentHeaderItem(
        isInstallmentOpen = isInstallmentOpen,
        creditContractID = creditContractID,
        status = status,
        globalLimit = globalLimit,
        credCardLimit = credCardLimit,
        installmentLimit = installmentLimit,
        amountAvailableMin = amountAvailableMin,
        amountAvailableMax = amountAvailableMax,
        dayPayment = dayPayment,
        isLastDay = isLastDay,
        globalLimitChangeItem = globalLimitChangeItem?.mapToDomainModel() ?: GlobalLimitChangeItem(),
        dayPaymentText = dayPaymentText,
        moneyToText = moneyToText,
        feeText = feeText,
        screenIssue = screenIssue,
        passportProductText = passportProductText,
        passportProductUrl = passportProductUrl,
        icon = icon,
        title= title,
        nextRedistributionText = nextRedistributionText,
        installmentMinimumWarningText = installmentMinimumWarningText,
        headerColor = headerColor

    )
}
