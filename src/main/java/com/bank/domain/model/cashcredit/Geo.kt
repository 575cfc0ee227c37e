/*
 * Holds one screen's data (step, order id, optional back-step flag, image, title, description) and
 * turns it into a Parcel and back. Here image comes before title and description, so the writer
 * and the CREATOR must keep this order.
 */
package com.bank.domain.model.cashcredit

import android.os.Parcel
import android.os.Parcelable

data class Geo(
    override val step: String?,
    override val orderId: String?,
    val isBackStep: Boolean? = false,
    val image: String?,
    val title: String?,
    val description: String?
) : CashCreditScreen() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(step)
        parcel.writeString(orderId)
        // Presence marker first, then the flag value
        if (isBackStep == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes 1,1 for true and 1,0 for false. Null wrote only the 0 marker above.
            parcel.writeInt(if (isBackStep) 1 else 0)
        }
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Geo> {
        override fun createFromParcel(parcel: Parcel): Geo {
            // Arguments are read by position in write order. The flag read takes a second int only
            // when its marker is nonzero.
            return Geo(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Geo?> {
            return arrayOfNulls(size)
        }
    }
}
