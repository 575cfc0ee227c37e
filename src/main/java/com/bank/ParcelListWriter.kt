package com.bank

import android.os.Parcel

/**
 * Shared helpers for Parcelable writers: writes a nullable list's flag and size, and joins several
 * strings the way a string template does.
 */
object ParcelListWriter {

    /**
     * Writes flag and then the list size, and returns the iterator the caller writes each element
     * from.
     */
    @JvmStatic
    fun writeFlagSizeAndIterate(dest: Parcel, flag: Int, list: List<*>): Iterator<*> {
        dest.writeInt(flag)
        dest.writeInt(list.size)
        return list.iterator()
    }

    /**
     * A null part is written as "null", as StringBuilder.append does.
     */
    @JvmStatic
    fun concat(vararg parts: String?): String {
        val builder = StringBuilder()
        for (part in parts) {
            builder.append(part)
        }
        return builder.toString()
    }
}
