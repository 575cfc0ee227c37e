/*
 * Holds the parcelable state of a cancelled cash-credit screen: step, order id, a back-step flag,
 * title, description and image text. writeToParcel writes these fields in that order, and
 * createFromParcel reads them back in the same order, passing them positionally to the
 * constructor. The write order, the read order and the parameter order must therefore stay
 * aligned.
 */
package com.bank.domain.model.cashcredit

import android.os.Parcel
import android.os.Parcelable

data class Canceled(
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
        // Null writes a single 0; otherwise 1 is written, then 1 for true or 0 for false.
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

    companion object CREATOR : Parcelable.Creator<Canceled> {
        /**
         * The back-step expression consumes one int for null and two otherwise, keeping the
         * following strings in place.
         */
        override fun createFromParcel(parcel: Parcel): Canceled {
            return Canceled(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<Canceled?> {
            return arrayOfNulls(size)
        }
    }
}
