/*
 * Parcelable logo holding png and svg strings, png written first; BlackBlock and EnjoyBlackBlock
 * embed it by calling its writer and CREATOR directly.
 */
package ua.telviro.data.rest.entities.api2.product.sections.delivery

import android.os.Parcel
import android.os.Parcelable

data class Logo(
    val png: String,
    val svg: String
)  : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(png)
        dest.writeString(svg)
    }

    companion object CREATOR : Parcelable.Creator<Logo> {
        override fun createFromParcel(parcel: Parcel): Logo {
            // Arguments are evaluated left to right, so the first read fills png, matching the
            // write order.
            return Logo(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Logo?> {
            return arrayOfNulls(size)
        }
    }
}
