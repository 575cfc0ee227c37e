/*
 * Holds one screen's data (step, order id, optional back-step flag, title, description, image) and
 * turns it into an Android Parcel and back. The writer and CREATOR.createFromParcel must handle
 * fields in the same order: step, orderId, the flag, then title, description, image.
 */
package com.bank.domain.model.cashcredit

import android.os.Parcel
import android.os.Parcelable

data class DocumentsSigned(
    override val step: String?,
    override val orderId: String?,
    val isBackStep: Boolean? = false,
    val title: String?,
    val description: String?,
    val image: String?
) : CashCreditScreen() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(step)
        parcel.writeString(orderId)
        // Presence marker first, then the flag value
        if (isBackStep == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The flag takes one or two ints: true writes 1,1, false writes 1,0, and null writes
            // only 0, so a reader that sees 0 must not read a second int.
            parcel.writeInt(if (isBackStep) 1 else 0)
        }
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentsSigned> {
        override fun createFromParcel(parcel: Parcel): DocumentsSigned {
            // Arguments are read by position, and Kotlin evaluates them left to right. The flag
            // read takes the marker and reads the value int only when the marker is nonzero.
            return DocumentsSigned(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DocumentsSigned?> {
            return arrayOfNulls(size)
        }
    }
}
