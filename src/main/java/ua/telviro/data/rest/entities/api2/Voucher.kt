/*
 * Holds a voucher amount and description and carries them through a Parcel; the amount defaults to
 * 0.
 */
package ua.telviro.data.rest.entities.api2

import android.os.Parcel
import android.os.Parcelable

data class Voucher(@JvmField var amount: Float = 0f, @JvmField var description: String? = null) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes amount and then description; createFromParcel reads them in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(amount)
        dest.writeString(description)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Voucher> = object : Parcelable.Creator<Voucher> {
            override fun createFromParcel(parcel: Parcel): Voucher {
                return Voucher(parcel.readFloat(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Voucher?> {
                return arrayOfNulls(size)
            }
        }
    }
}
