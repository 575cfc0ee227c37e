/*
 * Holds one order product correction and moves it through Android Parcels, with writeToParcel and
 * the Creator behind CREATOR handling the same five fields in the same order.
 */
package ua.telviro.data.rest.entities.api2

import android.os.Parcel
import android.os.Parcelable

/**
 * order product correction
 */
data class Correction(
        @JvmField var created_at: String? = null,
        @JvmField var amount: Float = 0f,
        @JvmField var custom_description: String? = null,
        @JvmField var type: Int = 0,
        @JvmField var source: Int = 0
): Parcelable {
    
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel, or values land in the wrong
     * fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(created_at)
        dest.writeFloat(amount)
        dest.writeString(custom_description)
        dest.writeInt(type)
        dest.writeInt(source)
    }
    
    class Creator : Parcelable.Creator<Correction> {
        override fun createFromParcel(source: Parcel): Correction {
            // The named argument source is the field; source.readInt() reads from the Parcel
            // parameter.
            return Correction(
                    created_at = source.readString(),
                    amount = source.readFloat(),
                    custom_description = source.readString(),
                    type = source.readInt(),
                    source = source.readInt()
            )
        }

        override fun newArray(size: Int): Array<Correction?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Correction> = Creator()
    }
}
