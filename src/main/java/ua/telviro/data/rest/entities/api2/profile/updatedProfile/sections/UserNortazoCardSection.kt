/*
 * Holds one profile-page section describing a card with a balance and a button. Gson fills it from
 * the hyphenated JSON keys, and the Parcelable code is written by hand. The constructor passes a
 * fixed section id to MePageSection. writeToParcel and Creator must agree on both the count and
 * the order of the seven strings.
 */
package ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.MePageSection

data class UserNortazoCardSection(
    @SerializedName("section-title")
    val sectionTitle: String,
    @SerializedName("section-title-color")
    val sectionTitleColor: String,
    @SerializedName("section-img-url")
    val imgUrl: String,
    @SerializedName("kastacard-balance-uah")
    val nortazoBalanceUah: String,
    @SerializedName("kastacard-balance-color")
    val nortazoBalanceColor: String,
    @SerializedName("button-text")
    val buttonText: String,
    @SerializedName("button-img-url")
    val buttonImgUrl: String,
) : MePageSection("me-page-section=202509-user-kastacard") {
    override fun describeContents(): Int = 0

    /**
     * Writes the seven strings in constructor order, because createFromParcel reads them back
     * purely by position; reordering or adding a field here without changing the reader would
     * shift every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sectionTitle)
        dest.writeString(sectionTitleColor)
        dest.writeString(imgUrl)
        dest.writeString(nortazoBalanceUah)
        dest.writeString(nortazoBalanceColor)
        dest.writeString(buttonText)
        dest.writeString(buttonImgUrl)
    }

    class Creator : Parcelable.Creator<UserNortazoCardSection> {
        /**
         * Each readString()!! throws if the stored value is null, so this relies on writeToParcel
         * having written non-null strings.
         */
        override fun createFromParcel(parcel: Parcel) = UserNortazoCardSection(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        /**
         * Returns an array of nulls that the Android framework fills in when it unparcels arrays
         * of this type.
         */
        override fun newArray(size: Int) = arrayOfNulls<UserNortazoCardSection?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserNortazoCardSection> = Creator()
    }
}
