/*
 * Parcelable holder of five nullable strings, written by hand in a fixed order so instances can
 * pass through Android intents and bundles.
 */
package ua.telviro.data.rest.entities.api2

import android.os.Parcel
import android.os.Parcelable

data class Hint(
    val description: String?,
    val icon: String?,
    val label: String?,
    val style: String?,
    val url: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, since swapping either side
     * puts each string into the wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(description)
            writeString(icon)
            writeString(label)
            writeString(style)
            writeString(url)
        }
    }

    class Creator : Parcelable.Creator<Hint> {
        override fun createFromParcel(source: Parcel): Hint {
            return Hint(
                description = source.readString(),
                icon = source.readString(),
                label = source.readString(),
                style = source.readString(),
                url = source.readString()
            )
        }

        override fun newArray(size: Int): Array<Hint?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android requires to rebuild Parcelables.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Hint> = Creator()
    }
}
