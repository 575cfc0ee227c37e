/*
 * Parcelable contact entry made of an icon, a name, a type and an optional list of strings.
 * writeToParcel writes the icon's fields inline, then the name, the type and the list.
 * createFromParcel must read them in that same order and hands the leading icon part to Icon's
 * creator.
 */
package ua.telviro.data.rest.entities.api2.supplier

import android.os.Parcel
import android.os.Parcelable

data class Contact(val icon: Icon,
                   val name: String,
                   val type: String,
                   val value: List<String>?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No presence flag is written before the icon, so it can never be null here.
        icon.writeToParcel(dest, flags)
        dest.writeString(name)
        dest.writeString(type)
        // A null list is written as such and comes back from createStringArrayList as null.
        dest.writeStringList(value)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Contact> = object : Parcelable.Creator<Contact> {
            override fun createFromParcel(parcel: Parcel): Contact {
                return Contact(Icon.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.createStringArrayList())
            }

            override fun newArray(size: Int): Array<Contact?> = arrayOfNulls(size)
        }
    }
}
