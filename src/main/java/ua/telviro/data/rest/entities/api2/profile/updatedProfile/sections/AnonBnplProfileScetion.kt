/*
 * Holds a profile page section that Gson fills from hyphenated JSON keys. It has seven required
 * strings for titles, colors and an image URL, plus an optional bnpl-prescored-uah value. It calls
 * the MePageSection constructor with no argument. It is parcelable: writeToParcel and CREATOR must
 * keep the same field order, since the parcel stores only values.
 */
package ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.MePageSection

data class AnonBnplProfileScetion(
    @SerializedName("section-title") val sectionTitle: String,
    @SerializedName("section-title-color") val sectionTitleColor: String,
    @SerializedName("img-url") val imgUrl: String,
    @SerializedName("text-title") val textTitle: String,
    @SerializedName("text-title-color") val textTitleColor: String,
    @SerializedName("text-subtitle") val textSubtitle: String,
    @SerializedName("text-subtitle-color") val textSubtitleColor: String,
    @SerializedName("bnpl-prescored-uah") val bnplPrescoredUah: String?,
) : MePageSection() {


    override fun describeContents(): Int = 0

    /**
     * Fields are written in the exact order the constructor declares them. createFromParcel relies
     * on that order to rebuild the object.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sectionTitle)
        dest.writeString(sectionTitleColor)
        dest.writeString(imgUrl)
        dest.writeString(textTitle)
        dest.writeString(textTitleColor)
        dest.writeString(textSubtitle)
        dest.writeString(textSubtitleColor)
        // The only nullable field goes last. writeString accepts null, so a missing prescored
        // value round-trips as null.
        dest.writeString(bnplPrescoredUah)
    }

    companion object CREATOR : Parcelable.Creator<AnonBnplProfileScetion> {
        /**
         * The first seven reads use !! and throw on null. The final read has no !!, so
         * bnplPrescoredUah may come back null.
         */
        override fun createFromParcel(parcel: Parcel): AnonBnplProfileScetion = AnonBnplProfileScetion(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<AnonBnplProfileScetion?> = arrayOfNulls(size)
    }
}
