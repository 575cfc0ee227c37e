/*
 * Holds a nullable result and value pair that can be passed through an Android Parcel.
 */
package com.bank.domain.model.p2p

import android.os.Parcel
import android.os.Parcelable

data class SuccessValue(val result:String?,val value:String?):Parcelable{
    companion object CREATOR : Parcelable.Creator<SuccessValue> {
        override fun createFromParcel(parcel: Parcel): SuccessValue {
            return SuccessValue(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SuccessValue?> {
            return Array(size) { null }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes result before value, the same order createFromParcel reads them in. Nulls survive the
     * round trip because both sides use nullable strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
        parcel.writeString(value)

    }
}
