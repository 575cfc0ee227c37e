package com.bank

import android.os.Parcel
import android.os.Parcelable

/**
 * Shared helpers for Parcelable creators: reads one list element from a parcel, and joins two
 * strings the way a string template does.
 */
object ParcelListReader {

    /**
     * Reads one element with creator, adds it to list and returns index advanced by step, so a
     * caller loops until the returned index reaches the size it read.
     */
    @JvmStatic
    fun <T> readInto(creator: Parcelable.Creator<T>, parcel: Parcel, list: MutableList<T>, index: Int, step: Int): Int {
        list.add(creator.createFromParcel(parcel))
        return index + step
    }

    /**
     * A null part is written as "null", as StringBuilder.append does.
     */
    @JvmStatic
    fun concat(first: String?, second: String?): String {
        return StringBuilder().append(first).append(second).toString()
    }
}
