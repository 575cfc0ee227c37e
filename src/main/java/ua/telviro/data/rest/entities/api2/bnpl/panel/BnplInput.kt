/*
 * Describes one form input and makes it Parcelable; the field order in writeToParcel and
 * createFromParcel must stay the same.
 */
package ua.telviro.data.rest.entities.api2.bnpl.panel

import android.os.Parcel
import android.os.Parcelable

data class BnplInput(
    val name: BnplInputEnum,
    val placeholder: String?,
    val required: Boolean,
    val value: String?,
    val pattern: String?,
    val rule: String?,
) : Parcelable  {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The enum is stored by its constant name and restored with valueOf, which throws
        // IllegalArgumentException for an unknown name.
        writeString(name.name)
        writeString(placeholder)
        // required goes in as 1 or 0, and createFromParcel turns it back with != 0.
        writeInt(if (required) 1 else 0)
        writeString(value)
        writeString(pattern)
        writeString(rule)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BnplInput> = object : Parcelable.Creator<BnplInput> {
            override fun createFromParcel(parcel: Parcel) = BnplInput(
                BnplInputEnum.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<BnplInput>(size)
        }
    }
}
