/*
 * Carries four display strings through a Parcel by position. writeToParcel writes them in
 * constructor order, and createFromParcel reads them back in that same order.
 */
package com.bank.domain.model.madeinukraine

import android.os.Parcel
import android.os.Parcelable

data class AddSuccessScreen(
    val icon: String = "",
    val iconSecond: String = "",
    val textHeader: String = "",
    val buttonOk: String = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(icon)
            writeString(iconSecond)
            writeString(textHeader)
            writeString(buttonOk)
        }
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<AddSuccessScreen> {
        override fun createFromParcel(parcel: Parcel): AddSuccessScreen {
            return AddSuccessScreen(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        /**
         * Returns an all-null array for the framework to fill.
         */
        override fun newArray(size: Int): Array<AddSuccessScreen?> {
            return arrayOfNulls(size)
        }
    }
}
