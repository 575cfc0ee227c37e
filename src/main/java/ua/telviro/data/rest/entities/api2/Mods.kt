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
                // The count that writeToParcel writes, then that many mods, so that later reads
                // in the same parcel stay in step.
                return Mods().apply { repeat(parcel.readInt()) { add(Mod.CREATOR.createFromParcel(parcel)) } }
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
     * Writes the count and then each mod, which createFromParcel reads back. The two must change
     * together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(size)
        forEach { it.writeToParcel(dest, flags) }
    }
}
