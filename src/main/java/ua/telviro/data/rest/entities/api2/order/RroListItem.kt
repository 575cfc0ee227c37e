/*
 * Android Parcelable value of five nullable strings, so instances can be put into a Bundle or
 * Intent; writeToParcel and CREATOR must handle the fields in the same order.
 */
package ua.telviro.data.rest.entities.api2.order

import android.os.Parcel
import android.os.Parcelable

data class RroListItem(
    val cash_register: String?,
    val cash_register_label: String?,
    val receipt_label: String?,
    val receipt: String?,
    val url: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written in constructor order, and createFromParcel reads them back by
        // position, so reordering or adding a field here needs the same change there.
        dest.writeString(cash_register)
        dest.writeString(cash_register_label)
        dest.writeString(receipt_label)
        dest.writeString(receipt)
        dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<RroListItem> {
        override fun createFromParcel(parcel: Parcel): RroListItem {
            return RroListItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RroListItem?> {
            return arrayOfNulls(size)
        }
    }

}
