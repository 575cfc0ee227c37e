/*
 * Carries a key/value pair across Android Parcels: writeToParcel writes key then value, and
 * Creator reads them back in that same order.
 */
package ua.telviro.data.rest.entities.api2.story

import android.os.Parcel
import android.os.Parcelable

data class StoryActionKeyValue(val key: String, val value: String):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns only the value, so string output shows no key.
     */
    override fun toString(): String {
        return value
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
    }

    class Creator : Parcelable.Creator<StoryActionKeyValue> {
        override fun createFromParcel(parcel: Parcel): StoryActionKeyValue {
            // The !! throws if either string read back is null.
            val key = parcel.readString()!!
            val value = parcel.readString()!!
            return StoryActionKeyValue(key, value)
        }

        override fun newArray(size: Int): Array<StoryActionKeyValue?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Android looks up this CREATOR field on the class when unparceling.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryActionKeyValue> = Creator()
    }
}
