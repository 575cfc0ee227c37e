/*
 * Carries an order's tracking, global, price, clearance price, description and weight values, all
 * nullable, and flattens them into an Android Parcel and back. writeToParcel writes a presence
 * flag and the nested tracking data, then five strings. CREATOR reads them back in the same
 * sequence, so both methods must keep the same field order.
 */
package ua.telviro.data.rest.entities.api2

import android.os.Parcel
import android.os.Parcelable

data class OrderData(
        var tracking: TrackingData? = null,
        var global: String? = null,
        var price: String? = null,
        var clearance_price: String? = null,
        var description: String? = null,
        var weight: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 or 1 int marks whether tracking data follows, and createFromParcel reads this flag
        // before handing the parcel to TrackingData.CREATOR.
        if (tracking == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tracking?.writeToParcel(dest, flags)
        }
        // Null strings need no flag because Parcel.writeString accepts null and readString returns
        // it.
        dest.writeString(global)
        dest.writeString(price)
        dest.writeString(clearance_price)
        dest.writeString(description)
        dest.writeString(weight)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderData> = object : Parcelable.Creator<OrderData> {
            override fun createFromParcel(parcel: Parcel): OrderData {
                return OrderData(
                        if (parcel.readInt() == 0) null else TrackingData.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<OrderData?> = arrayOfNulls(size)
        }
    }

}
