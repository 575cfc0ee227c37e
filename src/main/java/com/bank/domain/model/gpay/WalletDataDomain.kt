/*
 * Pairs an opc string with a UserAddress and parcels them back to back, the address fields
 * following opc directly with no length or type marker.
 */
package com.bank.domain.model.gpay

import android.os.Parcel
import android.os.Parcelable

data class WalletDataDomain(val opc: String,
                            val userAddress: UserAddress
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(opc)
        userAddress.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<WalletDataDomain> {
        /**
         * opc must be read first so the parcel position sits at the start of the address fields
         * that UserAddress.CREATOR then consumes.
         */
        override fun createFromParcel(parcel: Parcel): WalletDataDomain = WalletDataDomain(
            opc = parcel.readString()!!,
            userAddress = UserAddress.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<WalletDataDomain?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<WalletDataDomain> = Creator()
    }
}
