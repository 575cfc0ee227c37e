/*
 * Parcelable delivery tab with api, key and title strings and an optional estimate, written and
 * read back in declared order.
 */
package ua.telviro.data.rest.entities.api2.product.sections.delivery

import android.os.Parcel
import android.os.Parcelable

data class DeliveryTab(
    val api: String,
    val estimate: String?,
    val key: String,
    val title: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(api)
        dest.writeString(estimate)
        dest.writeString(key)
        dest.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<DeliveryTab> {
        /**
         * Only estimate may come back null; the other three are forced with !!, so a parcel
         * holding null in those positions throws on read.
         */
        override fun createFromParcel(parcel: Parcel): DeliveryTab = DeliveryTab(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<DeliveryTab?> {
            return arrayOfNulls(size)
        }
    }
}
