/*
 * Hint text with a color and URL, made Parcelable so Android can pass it between components. The
 * Parcel constructor must read the three strings in the same order that writeToParcel writes them,
 * and CREATOR rebuilds instances through that constructor.
 */
package ua.telviro.data.rest.entities.api2.cashback.hint

import android.os.Parcel
import android.os.Parcelable

data class HintText(
        val text: String,
        val color: String,
        val url: String) : Parcelable {

    /**
     * Throws if a read string is null, because every field is non-null.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(text)
        writeString(color)
        writeString(url)
    }

    /**
     * No file descriptors are held, so this returns zero.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HintText> = object : Parcelable.Creator<HintText> {
            override fun createFromParcel(source: Parcel): HintText = HintText(source)
            override fun newArray(size: Int): Array<HintText?> = arrayOfNulls(size)
        }
    }
}
