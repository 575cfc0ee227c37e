/*
 * Parcelable loan product record whose fields are written and read back one by one in declaration
 * order.
 */
package com.bank.domain.model.auth

import android.os.Parcel
import android.os.Parcelable

data class SelectLoanProductDomain(
    val id: String,
    val name: String,
    val banner_url: String,
    val productDescr : String,
    val productCode : String,
):Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The read order in createFromParcel must match this write order, or values land in the
         * wrong fields.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(name)
            dest.writeString(banner_url)
            dest.writeString(productDescr)
            dest.writeString(productCode)
        }

        class Creator : Parcelable.Creator<SelectLoanProductDomain> {

            override fun createFromParcel(parcel: Parcel) =
                SelectLoanProductDomain(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int) = arrayOfNulls<SelectLoanProductDomain>(size)

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SelectLoanProductDomain> = Creator()

        }

}
