package com.bank

import android.os.Parcel

/**
 * Writes a non-null list's size, with no null flag before it.
 */
object ParcelListWriter2 {

    /**
     * Writes the list size and returns the iterator the caller writes each element from.
     */
    @JvmStatic
    fun writeSizeAndIterate(list: List<*>, dest: Parcel): Iterator<*> {
        dest.writeInt(list.size)
        return list.iterator()
    }
}
