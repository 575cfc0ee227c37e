/*
 * Holds a bank's identifying details for an account and flattens them into an Android Parcel so
 * the object can move between components. writeToParcel and the Creator must agree field by field:
 * six strings and one int, in one fixed order.
 */
package com.bank.domain.model.account

import android.os.Parcel
import android.os.Parcelable

data class BankInfo(
    val id: String = "",
    val mfo: String = "",
    val okpo: String = "",
    val title: String = "",
    val branchId: Int = 0,
    val branchName: String = "",
    val openDate: String = ""
) : Parcelable {
    class Creator : Parcelable.Creator<BankInfo> {
        /**
         * Reads values back in exactly the order writeToParcel wrote them; swapping any two reads
         * shifts every later field, so branchId would be taken from a string slot.
         */
        override fun createFromParcel(parcel: Parcel): BankInfo = BankInfo(
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!, parcel.readInt(), parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int): Array<BankInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankInfo> = Creator()
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id); dest.writeString(mfo); dest.writeString(okpo)
        dest.writeString(title); dest.writeInt(branchId); dest.writeString(branchName)
        dest.writeString(openDate)
    }
}
