/*
 * Stores a name and value pair of strings and parcels them as two strings, with the name first.
 */
package ua.telviro.data.rest.entities.api2

import android.os.Parcel
import android.os.Parcelable

data class Mod(
    @JvmField
    var name: String? = null,
    @JvmField
    var value: String? = null
): Parcelable{
    override fun describeContents(): Int = 0

    /**
     * Because writeString takes null, no presence flag is needed, and null fields come back as
     * null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(value)
        }
    }

    companion object {
        @JvmField
        @Suppress("unused", "UNUSED_VARIABLE")
        val CREATOR: Parcelable.Creator<Mod> = object : Parcelable.Creator<Mod> {
            override fun newArray(size: Int): Array<Mod?> = kotlin.arrayOfNulls(size)
            // Reads name and then value, the order writeToParcel uses, so changing only one side
            // would swap the fields.
            override fun createFromParcel(parcel: Parcel): Mod = Mod(
                name = parcel.readString(),
                value = parcel.readString()
            )
        }
    }
}
