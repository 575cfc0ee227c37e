/*
 * Holds one link entry with an image URL, text and id, which Gson parses from a JSON object.
 * Writing it to a Parcel produces exactly three strings, either on their own or nested inside the
 * parcel of BigLinksSection.
 */
package ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BigLinks (
    @SerializedName("link-img-url") val imgUrl: String,
    @SerializedName("link-text") val text: String,
    @SerializedName("link-id") val linkId: String,
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes no type marker or length, so a reader must call BigLinks.CREATOR at exactly this
     * position, as BigLinksSection does for each element.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imgUrl)
        dest.writeString(text)
        dest.writeString(linkId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BigLinks> = object : Parcelable.Creator<BigLinks> {
            override fun createFromParcel(parcel: Parcel): BigLinks {
                return BigLinks(parcel)
            }

            override fun newArray(size: Int): Array<BigLinks?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads imgUrl, text and linkId in write order, and a null string makes !! throw.
     */
    private constructor(parcel: Parcel) : this(
        imgUrl = parcel.readString()!!,
        text = parcel.readString()!!,
        linkId = parcel.readString()!!,
    )
}
