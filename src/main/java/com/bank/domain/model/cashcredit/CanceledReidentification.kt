/*
 * Holds the parcelable state of a cancelled re-identification screen in the cash-credit flow:
 * step, order id, a back-step flag, title, description and image text. writeToParcel writes these
 * fields in that order, and createFromParcel reads them in the same order, then hands them
 * positionally to the constructor. Any reordering of a field must be made in all three places.
 */
package com.bank.domain.model.cashcredit

import android.os.Parcel
import android.os.Parcelable

data class CanceledReidentification(
    override val step: String?,
    override val orderId: String?,
    val isBackStep: Boolean? = false,
    val title: String?,
    val description: String?,
    val image: String?,
) : CashCreditScreen(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(step)
        parcel.writeString(orderId)
        // Encoded as 0 for null, 1,1 for true and 1,0 for false.
        if (this.isBackStep == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.isBackStep) 1 else 0)
        }
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CanceledReidentification> {
        override fun createFromParcel(parcel: Parcel): CanceledReidentification {
            // Reads the second back-step int only when the flag int is nonzero, so the title,
            // description and image strings that follow line up.
            return CanceledReidentification(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<CanceledReidentification?> {
            return arrayOfNulls(size)
        }
    }
}
