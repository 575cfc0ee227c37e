package com.bank.domain.model.sharedevent

import android.os.Parcelable
import com.bank.domain.model.p2p.P2pItem
import kotlinx.parcelize.Parcelize

sealed class SharedEvent : Parcelable {

    /**
     * Both members are nullable or defaulted in each subtype, so an event can be built without
     * them.
     */
    abstract val messageId: String?
    abstract val requireCloseFreeBank: Boolean

    @Parcelize
    data class Payload3DS(
        val transactionId: String = "",
        val subtitle: String = "",
        val authenticationResult: String = "",
        val authenticationMethod: String = "",
        val authenticationId: String = "",
        val idNotify: Int = 0,
        val imageTransaction: String = "",
        val contentText: String = "",
        val amount: String = "",
        val fee: String = "",
        val merchantName: String = "",
        val transactionTitle: String = "",
        val transactionCurrencySymbol: String = "",
        val paymentCard: P2pItem.Payment.Card? = null,
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent(), Parcelable

    @Parcelize
    data class TopUpByOtherCard(
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = true,
        val targetCardUid: String?,
        val fromPan: String?,
        val fromDate: String?,
        val amount: String?,
    ) : SharedEvent(), Parcelable

}
