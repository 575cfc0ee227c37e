/*
 * Holds one profile page card that Gson fills from JSON and Android passes between components as a
 * Parcelable. Each SerializedName maps a hyphenated JSON key onto a string property. The parcel
 * stores only values, with no keys. writeToParcel and the private Parcel constructor must
 * therefore keep the same seven-field order, and Android rebuilds the card through CREATOR.
 */
package ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.MePageSection

/**
 * Every instance passes the same fixed string to the MePageSection constructor, whatever the JSON
 * holds.
 */
data class AnonNortazoCardSection (
    @SerializedName("section-title") val sectionTitle: String,
    @SerializedName("section-title-color") val sectionTitleColor: String,
    @SerializedName("img-url") val imgUrl: String,
    @SerializedName("text-title") val textTitle: String,
    @SerializedName("text-title-color") val textTitleColor: String,
    @SerializedName("text-subtitle") val textSubtitle: String,
    @SerializedName("text-subtitle-color") val textSubtitleColor: String,
): MePageSection("me-page-section=202509-anon-kastacard") {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding, removing or reordering a field here needs the same change in the private
     * constructor, or each later read picks up the wrong value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sectionTitle)
        dest.writeString(sectionTitleColor)
        dest.writeString(imgUrl)
        dest.writeString(textTitle)
        dest.writeString(textTitleColor)
        dest.writeString(textSubtitle)
        dest.writeString(textSubtitleColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnonNortazoCardSection> = object : Parcelable.Creator<AnonNortazoCardSection> {
            override fun createFromParcel(parcel: Parcel): AnonNortazoCardSection {
                return AnonNortazoCardSection(parcel)
            }

            override fun newArray(size: Int): Array<AnonNortazoCardSection?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the seven strings back in write order, and !! throws NullPointerException if any read
     * returns null.
     */
    private constructor(parcel: Parcel) : this(
        sectionTitle = parcel.readString()!!,
        sectionTitleColor = parcel.readString()!!,
        imgUrl = parcel.readString()!!,
        textTitle = parcel.readString()!!,
        textTitleColor = parcel.readString()!!,
        textSubtitle = parcel.readString()!!,
        textSubtitleColor = parcel.readString()!!,
    )
}
