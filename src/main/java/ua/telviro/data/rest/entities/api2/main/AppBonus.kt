/*
 * Describes a bonus with a title, an optional Icon, text and a button label, filled from JSON by
 * Gson (the key "button-text" maps onto buttonText) and flattened into an Android Parcel. Writing
 * and reading follow one fixed order: title, icon presence flag and icon, text, then button text.
 */
package ua.telviro.data.rest.entities.api2.main

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppBonus (
    val title       : String?,
    val img         : Icon?,
    val text        : String?,
    @SerializedName("button-text")
    val buttonText  : String
): Parcelable {
    // The icon is preceded by a presence flag: 0 means null, 1 means an icon follows
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else Icon.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString()!!)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must mirror the parcel constructor exactly, or each read lands on the wrong
     * field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (img == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The icon is written inline, with no class name, so the constructor reads it back
            // through Icon.CREATOR directly.
            img.writeToParcel(parcel, flags)
        }
        parcel.writeString(text)
        parcel.writeString(buttonText)
    }

    override fun toString(): String {
        return "AppBonus(title=$title, img=$img, text=$text, buttonText=$buttonText)"
    }

    /**
     * Android looks up this CREATOR to rebuild instances, and newArray returns an array of nulls.
     */
    companion object CREATOR : Parcelable.Creator<AppBonus> {
        override fun createFromParcel(parcel: Parcel): AppBonus {
            return AppBonus(parcel)
        }

        override fun newArray(size: Int): Array<AppBonus?> {
            return arrayOfNulls(size)
        }
    }
}
