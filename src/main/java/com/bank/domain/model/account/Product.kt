/*
 * Carries five account-product strings and flattens them into an Android Parcel and back, with
 * writing and reading sharing one fixed field order.
 */
package com.bank.domain.model.account

import android.os.Parcel
import android.os.Parcelable

data class Product(
    val id: String = "",
    val provider: String = "",
    val type: String = "",
    val name: String = "",
    val status: String = ""
) : Parcelable {

    /**
     * Strings are read back by position, so any reordering here must be matched in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(provider)
            writeString(type)
            writeString(name)
            writeString(status)
        }
    }

    class Creator : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            // If the parcel holds a null string at any of these positions, the !! makes reading
            // throw.
            return Product(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }
}
