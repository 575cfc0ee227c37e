/*
 * Holds one credit header as received over the network, with every field nullable, and converts it
 * either to the domain model or to the Room entity. Both conversions apply the same defaults:
 * missing flags become false, numbers become zero and most texts become empty, while five optional
 * display fields stay null. The nested limit-change object is converted by its own mapper in the
 * matching direction, or replaced by a default instance when absent.
 */
package com.bank.data.network.model.credit

import com.bank.data.common.DomainMapper
import com.bank.data.database.enity.GlobalLimitChangeItemRoom
import com.bank.data.database.enity.InstallmentHeaderItemRoom
import com.bank.domain.model.credit.GlobalLimitChangeItem
import com.bank.domain.model.credit.InstallmentHeaderItem

/**
 * Every property is nullable, so a response missing any key still builds this object; defaults are
 * chosen only when it is mapped.
 */
data class InstallmentHeaderItemData(
    val isInstallmentOpen: Boolean?,
    val creditContractID: Int?,
    val status: String?,
    val globalLimit: Double?,
    val credCardLimit: Double?,
    val installmentLimit: Double?,
    val amountAvailableMin: Double?,
    val amountAvailableMax: Double?,
    val dayPayment: Int?,
    val isLastDay: Boolean?,
    val globalLimitChangeItem: GlobalLimitChangeItemData?,
    val dayPaymentText: String?,
    val moneyToText: String?,
    val feeText: String?,
    val screenIssue: String?,
    val passportProductUrl: String?,
    val passportProductText: String?,
    val icon: String?,
    val title: String?,
    val nextRedistributionText: String?,
    val installmentMinimumWarningText: String?,
    val headerColor: String?,
) : DomainMapper<InstallmentHeaderItem> {

    /**
     * Produces the domain header, filling nulls so that every field except the passport URL,
     * passport text, icon, title and header color is non-null.
     */
    override fun mapToDomainModel(): InstallmentHeaderItem {
        // For example, a response without globalLimit or status yields globalLimit 0.0 and an
        // empty status, so the result no longer shows whether the value was missing or really
        // zero.
        return InstallmentHeaderItem(
            isInstallmentOpen = isInstallmentOpen ?: false,
            creditContractID = creditContractID ?: 0,
            status = status.orEmpty(),
            globalLimit = globalLimit ?: 0.0,
            credCardLimit = credCardLimit ?: 0.0,
            installmentLimit = installmentLimit ?: 0.0,
            amountAvailableMin = amountAvailableMin ?: 0.0,
            amountAvailableMax = amountAvailableMax ?: 0.0,
            dayPayment = dayPayment ?: 0,
            isLastDay = isLastDay ?: false,
            globalLimitChangeItem = globalLimitChangeItem?.mapToDomainModel() ?: GlobalLimitChangeItem(),
            dayPaymentText = dayPaymentText.orEmpty(),
            moneyToText = moneyToText.orEmpty(),
            feeText = feeText.orEmpty(),
            screenIssue = screenIssue.orEmpty(),
            passportProductUrl = passportProductUrl,
            passportProductText = passportProductText,
            icon = icon,
            title = title,
            nextRedistributionText = nextRedistributionText.orEmpty(),
            installmentMinimumWarningText = installmentMinimumWarningText.orEmpty(),
            headerColor = headerColor,
        )
    }

    /**
     * Builds the Room entity with the same defaults as mapToDomainModel; keeping the two in step
     * keeps the entity and the domain header consistent for the same response.
     */
    fun mapToRoomModel(): InstallmentHeaderItemRoom {
        // The nested item goes through its own mapToRoomModel, not the domain mapper, so the
        // entity holds only Room types.
        return InstallmentHeaderItemRoom(
            isInstallmentOpen = isInstallmentOpen ?: false,
            creditContractID = creditContractID ?: 0,
            status = status.orEmpty(),
            globalLimit = globalLimit ?: 0.0,
            credCardLimit = credCardLimit ?: 0.0,
            installmentLimit = installmentLimit ?: 0.0,
            amountAvailableMin = amountAvailableMin ?: 0.0,
            amountAvailableMax = amountAvailableMax ?: 0.0,
            dayPayment = dayPayment ?: 0,
            isLastDay = isLastDay ?: false,
            globalLimitChangeItem = globalLimitChangeItem?.mapToRoomModel()
                ?: GlobalLimitChangeItemRoom(),
            dayPaymentText = dayPaymentText.orEmpty(),
            moneyToText = moneyToText.orEmpty(),
            feeText = feeText.orEmpty(),
            screenIssue = screenIssue.orEmpty(),
            passportProductUrl = passportProductUrl,
            passportProductText = passportProductText,
            icon = icon,
            title = title,
            nextRedistributionText = nextRedistributionText.orEmpty(),
            installmentMinimumWarningText = installmentMinimumWarningText.orEmpty(),
            headerColor = headerColor,
        )
    }
}
