/*
 * Stores a text colour and a background colour, the latter taken from the JSON key bg-color, and
 * makes the pair Parcelable by writing color first, then bgColor.
 */
package ua.telviro.data.rest.entities.api2.product.list

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BrandBook(val color: String, @SerializedName("bg-color") val bgColor: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(color)
        dest.writeString(bgColor)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<BrandBook> = object : Parcelable.Creator<BrandBook> {
            override fun createFromParcel(`in`: Parcel): BrandBook {
                // Reads both strings in the same order writeToParcel wrote them; !! throws if
                // either is null.
                return BrandBook(`in`.readString()!!, `in`.readString()!!)
            }

            override fun newArray(size: Int): Array<BrandBook?> {
                return arrayOfNulls(size)
            }
        }
    }
}
