/*
 * Holds one profile page section that Gson fills from hyphenated JSON keys. It has seven required
 * strings: titles, their colors and an image URL. It passes a fixed key string to MePageSection.
 * It can be written to an Android Parcel and rebuilt from one, and writeToParcel and CREATOR must
 * stay in step field by field.
 */
package ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.MePageSection

data class AnonBlackSection(
    @SerializedName("section-title") val sectionTitle: String,
    @SerializedName("section-title-color") val sectionTitleColor: String,
    @SerializedName("black-img-url") val blackImgUrl: String,
    @SerializedName("text-title") val textTitle: String,
    @SerializedName("text-title-color") val textTitleColor: String,
    @SerializedName("text-subtitle") val textSubtitle: String,
    @SerializedName("text-subtitle-color") val textSubtitleColor: String
) : MePageSection("me-page-section=202509-anon-black") {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Fields are written in constructor order. createFromParcel reads them back by position in
        // this same order, so reordering either side silently swaps values between fields.
        dest.writeString(sectionTitle)
        dest.writeString(sectionTitleColor)
        dest.writeString(blackImgUrl)
        dest.writeString(textTitle)
        dest.writeString(textTitleColor)
        dest.writeString(textSubtitle)
        dest.writeString(textSubtitleColor)
    }

    companion object CREATOR : Parcelable.Creator<AnonBlackSection> {
        /**
         * Every read uses !!, so a null string in the parcel throws NullPointerException here
         * instead of producing a section.
         */
        override fun createFromParcel(parcel: Parcel): AnonBlackSection = AnonBlackSection(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<AnonBlackSection?> =
            arrayOfNulls(size)
    }


}
