/*
 * Holds two nullable strings, png and svg, and flattens them into a Parcel in that order. AppBonus
 * writes an Icon inline inside its own parcel and reads it back through CREATOR.
 */
package ua.telviro.data.rest.entities.api2.main

import android.os.Parcel
import android.os.Parcelable

data class Icon (
        val png : String?,
        val svg : String?
): Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString())

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes png before svg, and the parcel constructor reads them back in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(png)
        parcel.writeString(svg)
    }

    override fun toString(): String {
        return "Icon(png=$png, svg=$svg)"
    }

    companion object CREATOR : Parcelable.Creator<Icon> {
        override fun createFromParcel(parcel: Parcel): Icon {
            return Icon(parcel)
        }

        override fun newArray(size: Int): Array<Icon?> {
            return arrayOfNulls(size)
        }
    }
}
