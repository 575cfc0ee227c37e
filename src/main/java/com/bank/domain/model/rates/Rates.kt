/*
 * Holds a named group of rate items and parcels it by hand. writeToParcel writes three strings,
 * then order and items, each behind a 0 or 1 presence flag, and Creator reads that same sequence
 * back. Each item is handed to Item's own parcel format, so this class, Item's writer and
 * Item.CREATOR must stay in step.
 */
package com.bank.domain.model.rates

import android.os.Parcel
import android.os.Parcelable

data class Rates(
    val type: String?,
    val name: String?,
    val sourceName: String?,
    val order: Int?,
    val items: List<Item>?
) : Parcelable {
    override fun toString(): String {
        return "Rates(type=$type, name=$name, sourceName=$sourceName, order=$order, items=$items)"
    }

    class Creator : Parcelable.Creator<Rates> {
        /**
         * Each presence flag must be read before its value, in exactly the order writeToParcel
         * wrote them.
         */
        override fun createFromParcel(source: Parcel): Rates = Rates(
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else {
                // Items are stored as a size followed by each item, without per-item null markers
                val size = source.readInt()
                val list = ArrayList<Item>(size)
                // Item.CREATOR reads exactly the fields that one Item.writeToParcel call wrote,
                // which leaves the parcel at the start of the next item.
                repeat(size) { list.add(Item.CREATOR.createFromParcel(source)) }
                list
            }
        )

        override fun newArray(size: Int): Array<Rates?> = arrayOfNulls(size)
    }

    companion object {
        const val TYPE_ALL_RATES: String = "allRates"
        const val TYPE_EXCHANGE_RATE_LIST: String = "exchangeRateList"
        const val TYPE_NBU_RATE_LIST: String = "nbuRateList"
        const val TYPE_DEPOSIT_RATE: String = "depoRateList"

        @JvmField
        val CREATOR: Parcelable.Creator<Rates> = Creator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(type)
        writeString(name)
        writeString(sourceName)
        when (order) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(order)
            }
        }
        // Two items are written as 1, 2 and then both items' fields; an empty list is written as
        // 1, 0.
        when (items) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(items.size)
                for (item in items) {
                    item.writeToParcel(this, flags)
                }
            }
        }
        // Unit makes the with block, and so writeToParcel, return Unit.
        Unit
    }

    override fun describeContents(): Int {
        return 0
    }
}
