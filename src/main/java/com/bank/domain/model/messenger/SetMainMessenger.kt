/*
 * Wraps a single nullable result string as a Parcelable. It writes the string out and reads it
 * back unchanged, null included.
 */
package com.bank.domain.model.messenger

import android.os.Parcel
import android.os.Parcelable

data class SetMainMessenger(
    val result: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetMainMessenger) {
            return false
        } else {
            if (this.result != other.result) {
                return false
            }

            return true
        }
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value gives 0 when result is null, so it never throws.
        var result = this.result.hashCode()
        return result
    }

    override fun toString(): String = "SetMainMessenger(result=$result)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(result)
    }

    companion object CREATOR : Parcelable.Creator<SetMainMessenger> {
        override fun newArray(size: Int) = arrayOfNulls<SetMainMessenger>(size)

        /**
         * There is no !! here, so a null written by writeToParcel comes back as null.
         */
        override fun createFromParcel(p: Parcel) = SetMainMessenger(
            result = p.readString()
        )
    }
}
