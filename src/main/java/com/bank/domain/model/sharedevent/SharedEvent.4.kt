package com.bank.domain.model.sharedevent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Navigation events (account, card, first item and main card), each parcelable.
sealed class SharedEvent : Parcelable {

    @Parcelize
    data class NavigateToAccountEvent(
        val accountId: String,
        val bankMoveEvent: BankMoveEvent? = null,
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent()
    /**
     * Both flags default to false, so a plain card event opens only the card, without PIN settings
     * or Google Pay.
     */
    @Parcelize
    data class NavigateToCardEvent(
        val plasticId: String,
        val showPinSettings: Boolean = false,
        val openGPay: Boolean = false,
        val bankMoveEvent: BankMoveEvent? = null,
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent()

    @Parcelize
    data class NavigateToFirstItem(
        val navigateFirsItem: NavigateFirstItem,
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent() {
        /**
         * Parcelize writes enum values by name, so renaming CARD or ACCOUNT breaks events already
         * stored in a parcel.
         */
        enum class NavigateFirstItem {
            CARD, ACCOUNT
        }
    }

    /**
     * Carries no target id, unlike the account and card events; only the shared fields travel.
     */
    @Parcelize
    data class NavigateToMainCardEvent(
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent()
}
