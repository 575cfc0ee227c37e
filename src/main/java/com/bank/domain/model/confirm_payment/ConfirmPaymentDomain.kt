/*
 * Models the outcome of a payment confirmation as one of three parcelable cases: a retry carrying
 * errors, a PIN retry carrying receiver and card details, or success. Each case writes its own
 * fields to a Parcel and exposes a CREATOR whose Creator reads them back in the exact order they
 * were written.
 */
package com.bank.domain.model.confirm_payment

import android.os.Parcel
import android.os.Parcelable
import com.bank.domain.model.ErrorDomain

sealed class ConfirmPaymentDomain : Parcelable {

    data class Retry(val errors: List<ErrorDomain>) : ConfirmPaymentDomain() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The count goes first so createFromParcel knows how many entries follow; for example,
            // two errors produce the int 2 and then two parcelables.
            dest.writeInt(errors.size)
            for (item in errors) {
                dest.writeParcelable(item, flags)
            }
        }

        override fun describeContents() = 0

        class Creator : Parcelable.Creator<Retry> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Retry {
                val size = parcel.readInt()
                val errorsList = ArrayList<ErrorDomain?>(size)
                repeat(size) {
                    // Reads exactly the count written earlier, resolving each entry with Retry's
                    // class loader.
                    errorsList.add(parcel.readParcelable(Retry::class.java.classLoader))
                }
                return Retry(errorsList as List<ErrorDomain>)
            }

            override fun newArray(size: Int) = arrayOfNulls<Retry?>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Retry> = Creator()
        }
    }

    data class RetryPin(
        val value: String,
        val nameReceiver: String?,
        val pinCardId: Int?,
        val pinCardMask: String?,
        val exponent: String?,
        val modulus: String?
    ) : ConfirmPaymentDomain() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(value)
            dest.writeString(nameReceiver)
            // Presence flag followed by the value for the nullable card id
            if (pinCardId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(pinCardId)
            }
            dest.writeString(pinCardMask)
            dest.writeString(exponent)
            dest.writeString(modulus)
        }

        override fun describeContents() = 0

        class Creator : Parcelable.Creator<RetryPin> {
            override fun createFromParcel(parcel: Parcel): RetryPin {
                return RetryPin(
                    value = parcel.readString()!!,
                    nameReceiver = parcel.readString(),
                    pinCardId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    pinCardMask = parcel.readString(),
                    exponent = parcel.readString(),
                    modulus = parcel.readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<RetryPin?>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RetryPin> = Creator()
        }
    }

    object Success : ConfirmPaymentDomain() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Success has no fields, so it writes a single int 1. createFromParcel reads and
            // discards that int before returning the singleton, which keeps the reads in step with
            // the writes.
            dest.writeInt(1)
        }

        override fun describeContents() = 0

        class Creator : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success {
                parcel.readInt()
                return Success
            }

            override fun newArray(size: Int) = arrayOfNulls<Success>(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Success> = Creator()
    }
}
