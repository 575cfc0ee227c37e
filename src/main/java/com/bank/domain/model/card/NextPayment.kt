/*
 * Parcelable wrapper around one nullable string, copied into and out of a Parcel via the nested
 * Creator.
 */
package com.bank.domain.model.card

import android.os.Parcel
import android.os.Parcelable

data class NextPayment(
    val loanPaymentText: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(loanPaymentText)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NextPayment> {
        /**
         * There is no !! here, so a null text written by writeToParcel comes back as null.
         */
        override fun createFromParcel(parcel: Parcel) = NextPayment(
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<NextPayment>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NextPayment> = NextPayment.Creator()
    }
}
