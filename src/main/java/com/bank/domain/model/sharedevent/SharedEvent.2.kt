package com.bank.domain.model.sharedevent

import android.os.Parcel
import android.os.Parcelable

// Nested event types that carry a message id and a close-free-bank flag, plus the
// Parcelable plumbing for each one.
sealed class SharedEvent : Parcelable {

    /**
     * Every subtype writes messageId first and the flag last, so a null id survives the round trip
     * because writeString and readString both carry null.
     */
    abstract val messageId: String?
    abstract val requireCloseFreeBank: Boolean

    data class DiyaBooksOpenCardEvent(
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent(), Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(messageId)
            // Parcel has no boolean writer shared by all API levels, so the flag travels as an
            // int: true is written as 1, and any non-zero int reads back as true.
            dest.writeInt(if (requireCloseFreeBank) 1 else 0)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<DiyaBooksOpenCardEvent> {
            override fun createFromParcel(parcel: Parcel): DiyaBooksOpenCardEvent {
                // Arguments must be read in the order writeToParcel wrote them. Reordering either
                // side shifts every later field and silently mixes values up.
                return DiyaBooksOpenCardEvent(
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DiyaBooksOpenCardEvent?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DiyaBooksOpenCardEvent> = Creator()
        }
    }

    data class DiyaOpenCardEvent(
        override val messageId: String? = null,
        val serviceCode: String? = null,
        val applicationId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent(), Parcelable {

        /**
         * The three strings are all nullable and of the same type, so swapping serviceCode and
         * applicationId here or in the creator would still compile but would exchange their values
         * on read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(messageId)
            dest.writeString(serviceCode)
            dest.writeString(applicationId)
            // The flag stays last so the layout matches the other events after their extra fields.
            dest.writeInt(if (requireCloseFreeBank) 1 else 0)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<DiyaOpenCardEvent> {
            override fun createFromParcel(parcel: Parcel): DiyaOpenCardEvent {
                // The read order is messageId, serviceCode, applicationId, then the flag. A Parcel
                // does not record field names, so this must mirror writeToParcel exactly.
                return DiyaOpenCardEvent(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DiyaOpenCardEvent?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DiyaOpenCardEvent> = Creator()
        }
    }

    data class DiyaRboOpenCardEvent(
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent(), Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(messageId)
            dest.writeInt(if (requireCloseFreeBank) 1 else 0)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<DiyaRboOpenCardEvent> {
            override fun createFromParcel(parcel: Parcel): DiyaRboOpenCardEvent {
                return DiyaRboOpenCardEvent(
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DiyaRboOpenCardEvent?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DiyaRboOpenCardEvent> = Creator()
        }
    }

    data class DiyaVeteranSportOpenCardEvent(
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent(), Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(messageId)
            dest.writeInt(if (requireCloseFreeBank) 1 else 0)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<DiyaVeteranSportOpenCardEvent> {
            override fun createFromParcel(parcel: Parcel): DiyaVeteranSportOpenCardEvent {
                return DiyaVeteranSportOpenCardEvent(
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DiyaVeteranSportOpenCardEvent?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DiyaVeteranSportOpenCardEvent> = Creator()
        }
    }

    /**
     * This event gets Parcelable only through SharedEvent rather than declaring it again, and it
     * still needs its own CREATOR like the others.
     */
    data class ESupportEvent(
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(messageId)
            dest.writeInt(if (requireCloseFreeBank) 1 else 0)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<ESupportEvent> {
            override fun createFromParcel(parcel: Parcel): ESupportEvent {
                return ESupportEvent(
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ESupportEvent?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ESupportEvent> = Creator()
        }
    }
}
