/*
 * Parcelable model of the profile page header that Gson fills from JSON keys and Android parcels
 * as ten strings. The parcel constructor and writeToParcel must keep the same field order, because
 * fields are read back by position.
 */
package ua.telviro.data.rest.entities.api2.profile.updatedProfile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MePageHeader(
    @SerializedName("button-img-url")
    val buttonImgUrl: String? = null,

    @SerializedName("section-type")
    val  sectionType: String?,

    @SerializedName("text-subtitle")
    val textSubtitle: String,

    @SerializedName("text-subtitle-color")
    val textSubtitleColor: String,

    @SerializedName("text-title")
    val textTitle: String,

    @SerializedName("text-title-color")
    val textTitleColor: String,

    @SerializedName("user-avatar-img-url")
    val userAvatarImgUrl: String?,

    @SerializedName("button-text")
    val buttonText: String? = null,

    @SerializedName("button-text-color")
    val buttonTextColor: String? = null,

    @SerializedName("button-bg-color")
    val buttonBgColor: String? = null
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel wrote them. The four non-null text fields use
     * !!, so a parcel holding null at any of those slots throws instead of building a header.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Write order must match the parcel constructor exactly, since adding, removing or swapping a
     * line shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buttonImgUrl)
        parcel.writeString(sectionType)
        parcel.writeString(textSubtitle)
        parcel.writeString(textSubtitleColor)
        parcel.writeString(textTitle)
        parcel.writeString(textTitleColor)
        parcel.writeString(userAvatarImgUrl)
        parcel.writeString(buttonText)
        parcel.writeString(buttonTextColor)
        parcel.writeString(buttonBgColor)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator by the name CREATOR to rebuild headers, or arrays of them, from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<MePageHeader> {
        override fun createFromParcel(parcel: Parcel): MePageHeader {
            return MePageHeader(parcel)
        }

        override fun newArray(size: Int): Array<MePageHeader?> {
            return arrayOfNulls(size)
        }
    }
}
