/*
 * Carries the title, subtitle, colour and bnpl limit strings of a profile block, filled by Gson
 * from hyphenated JSON keys, and passes a fixed section key to MePageSection. The Parcel
 * constructor and writeToParcel move the nine strings in one shared order, so a field added,
 * removed or reordered in one must change in the other too.
 */
package ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ua.telviro.data.rest.entities.api2.profile.updatedProfile.MePageSection

data class UserBnplProfileSection(
    @SerializedName("text-subtitle-color")
    val textSubtitleColor: String,

    @SerializedName("text-title")
    val textTitle: String,

    @SerializedName("text-title-color")
    val textTitleColor: String,

    @SerializedName("text-subtitle")
    val textSubtitle: String,

    @SerializedName("bnpl-limit-uah")
    val bnplLimitUah: String,

    @SerializedName("bnpl-limit-color")
    val bnplLimitColor: String,

    @SerializedName("section-title-color")
    val sectionTitleColor: String,

    @SerializedName("section-title")
    val sectionTitle: String,

    @SerializedName("bnpl-prescored-uah")
    val bnplPrescoredUah: String?
): MePageSection("me-page-section=202509-user-bnpl") {
    /**
     * Only bnplPrescoredUah may be null; the other eight reads assert non-null and throw if the
     * parcel held null there.
     */
    constructor(parcel: Parcel) : this(
        textSubtitleColor = parcel.readString()!!,
        textTitle = parcel.readString()!!,
        textTitleColor = parcel.readString()!!,
        textSubtitle = parcel.readString()!!,
        bnplLimitUah = parcel.readString()!!,
        bnplLimitColor = parcel.readString()!!,
        sectionTitleColor = parcel.readString()!!,
        sectionTitle = parcel.readString()!!,
        bnplPrescoredUah = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(textSubtitleColor)
        parcel.writeString(textTitle)
        parcel.writeString(textTitleColor)
        parcel.writeString(textSubtitle)
        parcel.writeString(bnplLimitUah)
        parcel.writeString(bnplLimitColor)
        parcel.writeString(sectionTitleColor)
        parcel.writeString(sectionTitle)
        // Written last to match the read order; writeString accepts null, and readString gives it
        // back as null.
        parcel.writeString(bnplPrescoredUah)
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UserBnplProfileSection> {
        override fun createFromParcel(parcel: Parcel) = UserBnplProfileSection(parcel)

        override fun newArray(size: Int): Array<UserBnplProfileSection?> = arrayOfNulls(size)
    }
}
