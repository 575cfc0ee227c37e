package com.bank.domain.model.sharedevent

import android.os.Parcel
import android.os.Parcelable

/**
 * Each subtype writes its own fields and has its own CREATOR, so a field added to any event must
 * be added to both its writeToParcel and its createFromParcel in the same order.
 */
sealed class SharedEvent : Parcelable{
    /**
     * Nullable here and defaulting to null in every subtype, so readers must handle an event
     * without a message id.
     */
    abstract val messageId: String?
    abstract val requireCloseFreeBank: Boolean

    data class UpdateCardsEvent(
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false,
    ): SharedEvent(), Parcelable {

        /**
         * Writes messageId before the flag; createFromParcel reads them back in that order, and a
         * null messageId is written and read back as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(messageId)
            parcel.writeInt(if (requireCloseFreeBank) 1 else 0)
        }

        /**
         * Returns 0 because no subtype writes file descriptors.
         */
        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<UpdateCardsEvent> {
            /**
             * readInt() != 0 restores the flag written above, for example 1 gives true.
             */
            override fun createFromParcel(parcel: Parcel): UpdateCardsEvent =
                UpdateCardsEvent(parcel.readString(), parcel.readInt() != 0)
            /**
             * Slots start as null until the platform fills them from the parcel.
             */
            override fun newArray(size: Int): Array<UpdateCardsEvent?> = arrayOfNulls(size)
        }
    }

    data class UpDateNotification(
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false,
    ): SharedEvent(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(messageId)
            parcel.writeInt(if (requireCloseFreeBank) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<UpDateNotification> {
            override fun createFromParcel(parcel: Parcel): UpDateNotification =
                UpDateNotification(parcel.readString(), parcel.readInt() != 0)
            override fun newArray(size: Int): Array<UpDateNotification?> = arrayOfNulls(size)
        }
    }

    data class UpDateCardsAndNotifications(
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false,
    ): SharedEvent(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(messageId)
            parcel.writeInt(if (requireCloseFreeBank) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<UpDateCardsAndNotifications> {
            override fun createFromParcel(parcel: Parcel): UpDateCardsAndNotifications =
                UpDateCardsAndNotifications(parcel.readString(), parcel.readInt() != 0)
            override fun newArray(size: Int): Array<UpDateCardsAndNotifications?> = arrayOfNulls(size)
        }
    }

    data class UpDateCards(
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ): SharedEvent(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(messageId)
            parcel.writeInt(if (requireCloseFreeBank) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<UpDateCards> {
            override fun createFromParcel(parcel: Parcel): UpDateCards =
                UpDateCards(parcel.readString(), parcel.readInt() != 0)
            override fun newArray(size: Int): Array<UpDateCards?> = arrayOfNulls(size)
        }
    }

    data class UpDateProfileEvent(
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false,
    ): SharedEvent(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(messageId)
            parcel.writeInt(if (requireCloseFreeBank) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<UpDateProfileEvent> {
            override fun createFromParcel(parcel: Parcel): UpDateProfileEvent =
                UpDateProfileEvent(parcel.readString(), parcel.readInt() != 0)
            override fun newArray(size: Int): Array<UpDateProfileEvent?> = arrayOfNulls(size)
        }
    }


    /**
     * Unlike the other events, requireCloseFreeBank defaults to true here, so a TopUpCard built
     * without that argument asks for the close.
     */
    data class TopUpCard(
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = true,
        val targetCardUid: String?,
        val sourceCardUid: String?,
        val amount: String?
    ): SharedEvent(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(messageId)
            // Boolean stored as an Int, 1 for true and 0 for false, because the reader turns any
            // non-zero value into true.
            parcel.writeInt(if (requireCloseFreeBank) 1 else 0)
            parcel.writeString(targetCardUid)
            parcel.writeString(sourceCardUid)
            parcel.writeString(amount)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TopUpCard> {
            /**
             * Arguments are read positionally, so the parcel order messageId, flag, target,
             * source, amount must match writeToParcel exactly; swapping two reads would silently
             * put one string into the other's field.
             */
            override fun createFromParcel(parcel: Parcel): TopUpCard {
                return TopUpCard(
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TopUpCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
