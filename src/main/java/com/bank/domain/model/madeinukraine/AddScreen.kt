/*
 * Holds seven display strings for one screen and carries them through an Android Parcel. Values
 * are matched by position, so writeToParcel and createFromParcel must keep the same field order.
 */
package com.bank.domain.model.madeinukraine

import android.os.Parcel
import android.os.Parcelable

data class AddScreen(
    val icon: String = "",
    val textHeader: String = "",
    val checkBox: String = "",
    val url: String = "",
    val urlDisplayText: String = "",
    val buttonCancel: String = "",
    val buttonOk: String = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, so any new field needs the same position here and
     * in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(icon)
            writeString(textHeader)
            writeString(checkBox)
            writeString(url)
            writeString(urlDisplayText)
            writeString(buttonCancel)
            writeString(buttonOk)
        }
    }

    companion object CREATOR : Parcelable.Creator<AddScreen> {
        override fun createFromParcel(parcel: Parcel): AddScreen {
            // The non-null assertions throw if a read yields null. writeToParcel never writes
            // null, because every field is non-null.
            return AddScreen(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<AddScreen?> {
            return arrayOfNulls(size)
        }
    }
}
