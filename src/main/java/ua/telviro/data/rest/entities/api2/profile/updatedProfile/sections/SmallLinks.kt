/*
 * Holds one link entry, a text and an id read by Gson from hyphenated JSON keys, and can be passed
 * between Android components as a Parcelable.
 */
package ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SmallLinks(
    @SerializedName("link-text")
    val text: String,
    @SerializedName("link-id")
    val linkId: String
): Parcelable {
    /**
     * Reads the text and then the id, in the same order as writeToParcel; a null string in the
     * parcel throws at the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        text = parcel.readString()!!,
        linkId = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(linkId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SmallLinks> {
        override fun createFromParcel(parcel: Parcel) = SmallLinks(parcel)

        override fun newArray(size: Int): Array<SmallLinks?> = arrayOfNulls(size)
    }
}
