/*
 * Carries the cashback block of a profile page: Gson fills it from JSON, and Android's Parcelable
 * mechanism copies it between components. Writing and reading are positional, with 18 strings in
 * one fixed sequence, so writeToParcel and Creator.createFromParcel must always list the fields in
 * the same order.
 */
package ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.MePageSection

/**
 * Each property takes its value from the hyphenated JSON key in its annotation, and colours, image
 * URLs, amounts and labels all stay raw strings with no parsing. The fixed string passed to
 * MePageSection is the same for every instance.
 */
data class CashbackProfileSection(
    @SerializedName("cb-title")
    val cbTitle: String,

    @SerializedName("text-subtitle-color")
    val textSubtitleColor: String,

    @SerializedName("text-title")
    val textTitle: String,

    @SerializedName("cb-title-color")
    val cbTitleColor: String,

    @SerializedName("text-title-color")
    val textTitleColor: String,

    @SerializedName("text-subtitle")
    val textSubtitle: String,

    @SerializedName("cb-img-url")
    val cbImgUrl: String,

    @SerializedName("cb-spent-uah")
    val cbSpentUah: String,

    @SerializedName("section-title-color")
    val sectionTitleColor: String,

    @SerializedName("cb-available-color")
    val cbAvailableColor: String,

    @SerializedName("cb-expected-color")
    val cbExpectedColor: String,

    @SerializedName("section-title")
    val sectionTitle: String,

    @SerializedName("black-img-url")
    val blackImgUrl: String,

    @SerializedName("cb-expected-uah")
    val cbExpectedUah: String,

    @SerializedName("cb-available-uah")
    val cbAvailableUah: String,

    @SerializedName("cb-spent-color")
    val cbSpentColor: String,

    @SerializedName("cb-expected-label")
    val cbExpectedLabel: String,

    @SerializedName("cb-spent-label")
    val cbSpentLabel: String
) : MePageSection("me-page-section=202509-user-black-cashback") {

    class Creator : Parcelable.Creator<CashbackProfileSection> {
        /**
         * Reads the strings in exactly the order writeToParcel wrote them; swapping two lines
         * would silently put, for example, a colour into a label. Each !! throws a
         * NullPointerException if the parcel holds a null string at that position.
         */
        override fun createFromParcel(parcel: Parcel) = CashbackProfileSection(
            cbTitle = parcel.readString()!!,
            textSubtitleColor = parcel.readString()!!,
            textTitle = parcel.readString()!!,
            cbTitleColor = parcel.readString()!!,
            textTitleColor = parcel.readString()!!,
            textSubtitle = parcel.readString()!!,
            cbImgUrl = parcel.readString()!!,
            cbSpentUah = parcel.readString()!!,
            sectionTitleColor = parcel.readString()!!,
            cbAvailableColor = parcel.readString()!!,
            cbExpectedColor = parcel.readString()!!,
            sectionTitle = parcel.readString()!!,
            blackImgUrl = parcel.readString()!!,
            cbExpectedUah = parcel.readString()!!,
            cbAvailableUah = parcel.readString()!!,
            cbSpentColor = parcel.readString()!!,
            cbExpectedLabel = parcel.readString()!!,
            cbSpentLabel = parcel.readString()!!
        )

        /**
         * Returns an array of the requested size with every slot null; a size of 0 gives an empty
         * array.
         */
        override fun newArray(size: Int): Array<CashbackProfileSection?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where Android's unparceling code looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CashbackProfileSection> = Creator()
    }

    /**
     * Returns 0 because only strings are written and no file descriptors are involved.
     */
    override fun describeContents(): Int = 0

    /**
     * The flags argument is ignored; the output depends only on the 18 property values, written in
     * declaration order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cbTitle)
        dest.writeString(textSubtitleColor)
        dest.writeString(textTitle)
        dest.writeString(cbTitleColor)
        dest.writeString(textTitleColor)
        dest.writeString(textSubtitle)
        dest.writeString(cbImgUrl)
        dest.writeString(cbSpentUah)
        dest.writeString(sectionTitleColor)
        dest.writeString(cbAvailableColor)
        dest.writeString(cbExpectedColor)
        dest.writeString(sectionTitle)
        dest.writeString(blackImgUrl)
        dest.writeString(cbExpectedUah)
        dest.writeString(cbAvailableUah)
        dest.writeString(cbSpentColor)
        dest.writeString(cbExpectedLabel)
        dest.writeString(cbSpentLabel)
    }
}
