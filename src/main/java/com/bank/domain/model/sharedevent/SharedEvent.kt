package com.bank.domain.model.sharedevent

import android.os.Parcel
import android.os.Parcelable
import com.bank.domain.model.FreebankResult
import com.bank.domain.model.reidentification.PendingReidentificationRequestData
import kotlinx.parcelize.Parcelize

// Sealed set of shared events: bank moves, limit changes, freebank closing and
// re-identification continuation.
@Parcelize
sealed class SharedEvent : Parcelable {
    /**
     * Null when the event did not come from a message; every subtype defaults it to null.
     */
    abstract val messageId: String?
    abstract val requireCloseFreeBank: Boolean

    /**
     * Parcelable on its own, not a SharedEvent subtype, so a when over SharedEvent never sees it.
     * All fields default to null or false.
     */
    @Parcelize
    data class BankMoveEvent(
        val customerId: String? = null,
        val plasticId: String? = null,
        val accountId: String? = null,
        val accountNum: String? = null,
        val contractId: String? = null,
        val operId: String? = null,
        val transactionId: String? = null,
        val requireCloseFreebank: Boolean = false,
    ) : Parcelable

    @Parcelize
    data class ChangeLimitEvent(
        val title: String,
        val contentText: String,
        val image: String,
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false,
    ) : SharedEvent(), Parcelable

    @Parcelize
    data class ContinueReIdentifiction(
        val pendingReidentificationRequestData: PendingReidentificationRequestData,
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false,
    ) : SharedEvent(), Parcelable

    /**
     * Built with no arguments, this reports a successful result, so a failure must be passed in
     * explicitly.
     */
    @Parcelize
    data class CloseFreeBank(
        val freebankResult: FreebankResult = FreebankResult.SuccessResult(),
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false,
    ) : SharedEvent(), Parcelable
}
