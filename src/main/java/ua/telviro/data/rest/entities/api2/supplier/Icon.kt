/*
 * Parcelable pair of image strings, png and svg, written as two strings in field order and read
 * back in that order.
 */
package ua.telviro.data.rest.entities.api2.supplier

import android.os.Parcel
import android.os.Parcelable

data class Icon(val png: String,
                val svg: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(png)
        dest.writeString(svg)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Icon> = object : Parcelable.Creator<Icon> {
            // Both reads assert non-null, so a null string at either position throws here.
            override fun createFromParcel(parcel: Parcel): Icon = Icon(
                    parcel.readString()!!,
                    parcel.readString()!!)

            override fun newArray(size: Int): Array<Icon?> = arrayOfNulls(size)
        }
    }
}
