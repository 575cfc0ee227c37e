/*
 * Holds prolongation settings and moves them through an Android Parcel: whether prolonging is
 * allowed, labels and hint text, and min and max values. The constructor reads fields in the order
 * writeToParcel writes them. A new field must go at the same position in both.
 */
package ua.telviro.data.rest.entities.api2.order

import android.os.Parcel
import android.os.Parcelable

data class ParcelTtl(
    val can_prolong: Boolean,
    val last_day_label: String?,
    val prolongation_button_label: String?,
    val prolongation_hint: String?,
    val prolongation_max: Int,
    val prolongation_min: Int,
) : Parcelable {

    /**
     * The Boolean is read back from an int, where any nonzero value gives true. So the 1 or 0
     * written below round-trips.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt()!=0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (can_prolong) 1 else 0)
        parcel.writeString(last_day_label)
        parcel.writeString(prolongation_button_label)
        parcel.writeString(prolongation_hint)
        // Max is written before min, matching the parameter order the constructor reads them into.
        parcel.writeInt(prolongation_max)
        parcel.writeInt(prolongation_min)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParcelTtl> {
        override fun createFromParcel(parcel: Parcel): ParcelTtl {
            return ParcelTtl(parcel)
        }

        override fun newArray(size: Int): Array<ParcelTtl?> {
            return arrayOfNulls(size)
        }
    }
}
