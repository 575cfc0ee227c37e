/*
 * Carries an integer id and four strings and flattens them into an Android Parcel; writeToParcel
 * and Creator.createFromParcel must handle the fields in the same order, since a Parcel stores no
 * field names.
 */
package com.bank.domain.model.bankinfo

import android.os.Parcel
import android.os.Parcelable

data class BankInfo(
    val id: Int = 0,
    val cardBank: String = "",
    val cardBin: String = "",
    val cardMps: String = "",
    val logoPath: String = ""
) :Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(cardBank)
        dest.writeString(cardBin)
        dest.writeString(cardMps)
        dest.writeString(logoPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BankInfo> {
        /**
         * The !! throws on a null read; writeToParcel never writes null here because every string
         * property is non-null.
         */
        override fun createFromParcel(parcel: Parcel): BankInfo {
            return BankInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BankInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankInfo> = Creator()
    }

}
