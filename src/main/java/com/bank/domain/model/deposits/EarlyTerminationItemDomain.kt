/*
 * Carries a deposit's early-termination flag as a nullable string and parcels it as that one
 * string field.
 */
package com.bank.domain.model.deposits

import android.os.Parcel
import android.os.Parcelable

/**
 * Whether the deposit can be closed early, as stored with it.
 */
data class EarlyTerminationItemDomain(
    val isActive: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString keeps a null isActive; createFromParcel reads it back with readString.
        parcel.writeString(isActive)
    }

    override fun describeContents(): Int = 0

    /**
     * A companion named CREATOR lets Android find the creator that rebuilds this item from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<EarlyTerminationItemDomain> {
        override fun createFromParcel(parcel: Parcel): EarlyTerminationItemDomain =
            EarlyTerminationItemDomain(parcel.readString())

        override fun newArray(size: Int): Array<EarlyTerminationItemDomain?> = arrayOfNulls(size)
    }
}
