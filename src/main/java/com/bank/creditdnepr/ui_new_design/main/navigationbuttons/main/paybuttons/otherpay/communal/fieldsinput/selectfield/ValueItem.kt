/*
 * Name/value pair that can travel in a Bundle: it writes itemName and then itemValue as strings,
 * and the Parcel constructor reads them back in that same order.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.communal.fieldsinput.selectfield

import android.os.Parcel
import android.os.Parcelable

data class ValueItem(val itemName: String, val itemValue: String) : Parcelable {

    /**
     * Throws if either string read back is null; writeToParcel only writes the non-null
     * properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemName)
        parcel.writeString(itemValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValueItem> {
        override fun createFromParcel(parcel: Parcel): ValueItem {
            return ValueItem(parcel)
        }

        override fun newArray(size: Int): Array<ValueItem?> {
            return arrayOfNulls(size)
        }
    }
}
