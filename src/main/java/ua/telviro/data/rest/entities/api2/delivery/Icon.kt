/*
 * Holds the png and svg strings for one icon and parcels them as two nullable strings, png first,
 * which Creator reads back in that same order.
 */
package ua.telviro.data.rest.entities.api2.delivery

import android.os.Parcel
import android.os.Parcelable

data class Icon(val png: String?,
                val svg: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(png)
        writeString(svg)
    }

    class Creator : Parcelable.Creator<Icon> {
        override fun createFromParcel(source: Parcel): Icon = with(source) {
            Icon(
                    readString(),
                    readString()
            )
        }

        override fun newArray(size: Int): Array<Icon?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Icon> = Creator()

    }

}
