/*
 * Lists the styles that DesignInfo.style can resolve to, and parcels each constant as its name
 * string.
 */
package com.bank.domain.model.promo

import android.os.Parcel
import android.os.Parcelable

enum class DesignStyle : Parcelable {
    NORTAZO,
    ULTRA,
    BANK,
    DEFAULT;

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)  // Потрібно записати назву ENUM
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<DesignStyle> {
        override fun createFromParcel(parcel: Parcel): DesignStyle {
            // valueOf needs the exact name written by writeToParcel; a name outside these four
            // constants makes it throw IllegalArgumentException.
            return valueOf(parcel.readString()!!)  // Відновлюємо з назви
        }

        override fun newArray(size: Int) = arrayOfNulls<DesignStyle?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DesignStyle> = Creator()
    }
}
