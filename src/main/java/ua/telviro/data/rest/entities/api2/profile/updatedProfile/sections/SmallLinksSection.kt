/*
 * Wraps a list of SmallLinks as a MePageSection with a fixed section key string, filled by Gson
 * from the small-links-list field. The Parcel constructor and writeToParcel must keep the same
 * layout.
 */
package ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import ua.telviro.data.rest.entities.api2.profile.updatedProfile.MePageSection

data class SmallLinksSection(
    @SerializedName("small-links-list")
    val smallLinks: List<SmallLinks>,
) : MePageSection("me-page-section=202509-small-links") {
    // The list is stored as its size followed by each item.
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<SmallLinks>(size).apply {
                // Each item is rebuilt through SmallLinks.CREATOR, so its read order must match
                // SmallLinks.writeToParcel; a size of 0 gives an empty list.
                repeat(size) { add(SmallLinks.CREATOR.createFromParcel(parcel)) }
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(smallLinks.size)
        // Items are written directly, not with writeParcelable, so no class name goes into the
        // parcel and the reader must already know the type.
        smallLinks.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SmallLinksSection> {
        override fun createFromParcel(parcel: Parcel) = SmallLinksSection(parcel)

        override fun newArray(size: Int): Array<SmallLinksSection?> = arrayOfNulls(size)
    }
}
