/*
 * Holds a checkbox with its text and a link, parsed by Gson and Parcelable; writeToParcel and
 * CREATOR must agree on field order.
 */
package ua.telviro.data.rest.entities.api2.bnpl.panel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BnplCheckBox(
    @SerializedName("checked")
    val checked: Boolean,
    @SerializedName("link-txt")
    val linkTxt: String,
    @SerializedName("link-url")
    val linkUrl: String,
    @SerializedName("text")
    val text: String
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Stored as 1 or 0 and read back with readInt() != 0.
        writeInt(if (checked) 1 else 0)
        writeString(linkTxt)
        writeString(linkUrl)
        writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BnplCheckBox> = object : Parcelable.Creator<BnplCheckBox> {
            // Reads the strings in write order; each !! throws if a string comes back null, since
            // every property here is non-null.
            override fun createFromParcel(parcel: Parcel) = BnplCheckBox(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<BnplCheckBox>(size)
        }
    }
}
