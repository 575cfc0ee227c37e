/*
 * Holds one city with coordinates and two text lines, and is hand-written as Parcelable so it can
 * be written to a Parcel and rebuilt from it.
 */
package ua.telviro.data.rest.entities.api2.map

import android.os.Parcel
import android.os.Parcelable

data class AvailableCity(
    val id: Int,
    val lat: Double,
    val lon: Double,
    val subtext: String,
    val text: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * This write order must match the read order in Creator.createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeDouble(lat)
        dest.writeDouble(lon)
        dest.writeString(subtext)
        dest.writeString(text)
    }

    class Creator : Parcelable.Creator<AvailableCity> {
        /**
         * Reads in write order: id, lat, lon, subtext, text; !! throws if a read string is null.
         */
        override fun createFromParcel(parcel: Parcel) =
            AvailableCity(parcel.readInt(), parcel.readDouble(), parcel.readDouble(), parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<AvailableCity>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailableCity> = Creator()
    }
}
