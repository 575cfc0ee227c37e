package com.bank.domain.model.sharedevent

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SharedEvent : Parcelable {

    /**
     * Every subtype defaults messageId to null and requireCloseFreeBank to false, so callers must
     * set them explicitly.
     */
    abstract val messageId: String?
    abstract val requireCloseFreeBank: Boolean

    @Parcelize
    data class IncreaseCreditLimitInfoEvent(
        val orderId: String,
        val title: String,
        val contentText: String,
        val image: String,
        val isBackStep: Boolean,
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
        ) : SharedEvent()

    @Parcelize
    data class IncreaseCreditLimitCanselEvent(
        val title: String,
        val contentText: String,
        val image: String,
        val isBackStep: Boolean,
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent()

    /**
     * LeaveFeedback carries only the shared fields, so it holds no payload of its own.
     */
    @Parcelize
    data class LeaveFeedback(
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false,
    ) : SharedEvent()

    @Parcelize
    data class InAppNotification(
        val notificationTitle: String,
        val notificationContent: String,
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent()
}
