/*
 * Holds one rate entry of display strings plus an optional order, and parcels it by hand:
 * writeToParcel writes the seven strings and then the order, and Creator reads them back in the
 * same sequence, so the two must change together.
 */
package com.bank.domain.model.rates

import android.os.Parcel
import android.os.Parcelable

data class Item(
    val title: String = "",
    val buy: String = "",
    val sale: String = "",
    val icon: String = "",
    val currencySymbol: String = "",
    val activeFlag: String = "",
    val passiveFlag: String = "",
    val order: Int? = null
) : Parcelable {

    override fun toString(): String {
        return "Item(title=$title, buy=$buy, sale=$sale, icon=$icon, " +
                "currencySymbol=$currencySymbol, activeFlag=$activeFlag, passiveFlag=$passiveFlag, order=$order)"
    }

    class Creator : Parcelable.Creator<Item> {
        /**
         * Fields are read by position, so any reordering breaks the round trip; the order is read
         * as a flag, and its value is read only when the flag is nonzero.
         */
        override fun createFromParcel(source: Parcel): Item = Item(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            if (source.readInt() == 0) null else source.readInt()
        )

        override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Item> = Creator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(buy)
        writeString(sale)
        writeString(icon)
        writeString(currencySymbol)
        writeString(activeFlag)
        writeString(passiveFlag)
        // A null order is written as a single 0; otherwise 1 then the value, so order 3 becomes 1,
        // 3.
        when (order) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(order)
            }
        }
        // Unit makes the with block return Unit.
        Unit
    }

    override fun describeContents(): Int {
        return 0
    }
}
