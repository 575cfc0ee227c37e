/*
 * Lists four status constants and parcels each one as its name string.
 */
package com.bank.domain.model.card

import android.os.Parcel
import android.os.Parcelable

enum class PlasticCardStatus : Parcelable {
    READY_FOR_ORDER, SHIPPED, NEED_TO_ACTIVE, ACTIVE;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PlasticCardStatus> {
        override fun createFromParcel(parcel: Parcel): PlasticCardStatus {
            // valueOf throws IllegalArgumentException for a name that matches no constant, and the
            // !! throws if the parcel holds a null string.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PlasticCardStatus?> {
            return arrayOfNulls(size)
        }
    }
}
