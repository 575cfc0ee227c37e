/*
 * Carries a reason code and text that can be written to, and rebuilt from, an Android Parcel.
 */
package ua.telviro.data.rest.entities.api2.order.return_order.create.response

import android.os.Parcel
import android.os.Parcelable

data class ReturnReason(val reason_code: String, val reason_text: String) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReturnReason> {
            override fun createFromParcel(parcel: Parcel): ReturnReason {
                // Reads in writeToParcel's order, code then text; each !! throws if a read returns
                // null.
                return ReturnReason(
                    parcel.readString()!!, parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ReturnReason?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(reason_code)
            writeString(reason_text)
        }
    }
}
