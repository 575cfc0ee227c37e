/*
 * Holds a video's source links, poster and live flag, and writes them to and reads them from a
 * Parcel so the object can pass between Android components. getUrl picks the stream to play and
 * falls back to url when dash is null.
 */
package ua.telviro.data.rest.entities.api2

import android.os.Parcel
import android.os.Parcelable

data class Video(
        @JvmField var url: String? = null,
        @JvmField var youtube: String? = null,
        @JvmField var dash: String? = null,
        @JvmField var poster: String? = null,
        @JvmField var android: String? = null,
        @JvmField var live: Boolean = false
) : Parcelable {

    // Prefers the DASH stream when one is present.
    fun getUrl(): String? {
        // Only null falls through; an empty dash string is still returned.
        return dash ?: url
    }

    override fun describeContents(): Int = 0

    /**
     * The field order here must match createFromParcel: five strings, then live.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(youtube)
        dest.writeString(dash)
        dest.writeString(poster)
        dest.writeString(android)
        // live is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        dest.writeInt(if (live) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Video> = object : Parcelable.Creator<Video> {
            override fun createFromParcel(parcel: Parcel): Video {
                return Video(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Video?> {
                return arrayOfNulls(size)
            }
        }
    }
}
