/*
 * Holds three strings and a list of Info items, all defaulting to empty, and makes them
 * Parcelable. writeToParcel writes the strings, then the list size, then each item's own data. The
 * Parcel constructor reads them back in that order.
 */
package com.bank.domain.model.credit

import android.os.Parcel
import android.os.Parcelable

data class CreditMarketingInfo(
    val title: String = "",
    val subtitle: String = "",
    val icon: String = "",
    val info: List<Info> = listOf()
) : Parcelable {
    /**
     * The !! on each string read throws a NullPointerException if a null string arrives. The
     * non-null String fields keep writeToParcel from ever writing one.
     */
    constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        subtitle = parcel.readString()!!,
        icon = parcel.readString()!!,
        // Count followed by each item's own parcel data, without null markers
        info = parcel.readInt().let { size ->
            ArrayList<Info>(size).apply {
                // Each item must consume exactly the data its own writeToParcel wrote, or every
                // later item is misread. A size of 0 gives an empty list.
                repeat(size) { add(Info.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(title)
            writeString(subtitle)
            writeString(icon)
            writeInt(info.size)
            for (item in info) {
                item.writeToParcel(this, flags)
            }
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditMarketingInfo> {
        override fun createFromParcel(parcel: Parcel): CreditMarketingInfo {
            return CreditMarketingInfo(parcel)
        }

        override fun newArray(size: Int): Array<CreditMarketingInfo?> {
            return arrayOfNulls(size)
        }
    }


}
