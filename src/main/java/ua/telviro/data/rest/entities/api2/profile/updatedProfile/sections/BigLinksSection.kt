/*
 * Wraps a list of BigLinks under one fixed MePageSection string and parcels each element through
 * BigLinks. The result is an int count followed by three strings per link, and the private
 * constructor reads that same layout back.
 */
package ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.MePageSection

data class BigLinksSection (
    @SerializedName("big-links-list") val bigLinks: List<BigLinks>
) : MePageSection("me-page-section=202509-3-big-links") {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * With two links this writes 2 and then six strings, while an empty list writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Size first, then each link
        dest.writeInt(bigLinks.size)
        for (link in bigLinks) {
            link.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BigLinksSection> = object : Parcelable.Creator<BigLinksSection> {
            override fun createFromParcel(parcel: Parcel): BigLinksSection {
                return BigLinksSection(parcel)
            }

            override fun newArray(size: Int): Array<BigLinksSection?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * List(n) calls the lambda n times in index order, so links come back in their original order,
     * and a count of 0 gives an empty list.
     */
    private constructor(parcel: Parcel) : this(
        bigLinks = List(parcel.readInt()) {
            BigLinks.CREATOR.createFromParcel(parcel)
        }
    )
}
