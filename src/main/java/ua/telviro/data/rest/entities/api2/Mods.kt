package ua.telviro.data.rest.entities.api2

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

/**
 * List of mods whose values are looked up by name.
 */
class Mods : ArrayList<Mod>(), Parcelable {

    companion object {

        const val BACKGROUND_COLOR = "background-color"
        const val LAYOUT           = "layout"
        const val LABEL            = "label"

        @JvmField
        val CREATOR: Parcelable.Creator<Mods> = object : Parcelable.Creator<Mods> {
            override fun createFromParcel(parcel: Parcel): Mods {
                // This int is the one writeToParcel writes, and it must be read so that later
                // reads in the same parcel stay in step.
                parcel.readInt()
                return Mods()
            }

            override fun newArray(size: Int): Array<Mods?> = arrayOfNulls(size)
        }

    }

    /**
     * Returns the value of the first mod whose name equals key. It returns null for a null or
     * empty key, or when no name matches.
     */
    fun getModValue(key: String?): String? {
        if (TextUtils.isEmpty(key)) {
            return null
        }
        for (item in this) {
            if (key == item.name) {
                return item.value
            }
        }
        return null
    }

    override val size: Int
        get() = super<ArrayList>.size

    override fun describeContents(): Int = 0

    /**
     * Writes one int, which createFromParcel reads back. The two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
