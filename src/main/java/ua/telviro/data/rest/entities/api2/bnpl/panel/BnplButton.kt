/*
 * Holds a button's optional url and text, read from JSON by Gson and passed between Android
 * components as a Parcelable through CREATOR.
 */
package ua.telviro.data.rest.entities.api2.bnpl.panel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BnplButton(
    @SerializedName("url")
    val url: String?,
    @SerializedName("text")
    val text: String?
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Writes url and then text, and createFromParcel must read them in the same order or the two
     * values swap.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(url)
        writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BnplButton> = object : Parcelable.Creator<BnplButton> {
            override fun createFromParcel(parcel: Parcel) = BnplButton(parcel.readString(), parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<BnplButton>(size)
        }
    }
}
