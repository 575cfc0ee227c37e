/*
 * Base profile section that keeps only its type string. It is the fallback object for section
 * types the app does not recognise.
 */
package ua.telviro.data.rest.entities.api2.profile.updatedProfile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class MePageSection(
    @SerializedName("section-type")
    val sectionType: String = ""
) : Parcelable {
    /**
     * The value is read back with !!, so a null written in that slot throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sectionType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MePageSection> {
        override fun createFromParcel(parcel: Parcel): MePageSection {
            return MePageSection(parcel)
        }

        override fun newArray(size: Int): Array<MePageSection?> {
            return arrayOfNulls(size)
        }
    }
}
