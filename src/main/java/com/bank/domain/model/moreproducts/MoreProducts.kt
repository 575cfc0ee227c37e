/*
 * Wraps a list of MoreProduct for passing through a Parcel. It writes the item count and then each
 * item in MoreProduct's own field format, with no per-item header, and reads them back in the same
 * sequence.
 */
package com.bank.domain.model.moreproducts

import android.os.Parcel
import android.os.Parcelable

data class MoreProducts(
    val items: List<MoreProduct> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Item count first, then each item in order
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MoreProducts> {
        override fun createFromParcel(parcel: Parcel): MoreProducts {
            // The count sizes the list and fixes how many items are read; if it differs from what
            // was written, later reads misalign.
            val size = parcel.readInt()
            val list = ArrayList<MoreProduct>(size)
            repeat(size) {
                list.add(MoreProduct.CREATOR.createFromParcel(parcel))
            }
            return MoreProducts(list)
        }

        override fun newArray(size: Int): Array<MoreProducts?> {
            return arrayOfNulls(size)
        }
    }
}
