/*
 * Carries a supplier's name, slug, logo and lists of emails and phones. Gson reads these fields by
 * the given names, and the class can travel through an Android Parcel. writeToParcel and the
 * Parcel constructor must keep the same order: three strings, then two string lists.
 */
package ua.telviro.data.rest.entities.api2.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderSupplierInfo(
    @SerializedName("name")
    var name: String? = null,

    @SerializedName("slug")
    var slug: String? = null,

    @SerializedName("logo")
    var logo: String? = null,

    @SerializedName("emails")
    var emails: List<String?> = arrayListOf(),

    @SerializedName("phones")
    var phones: List<String?> = arrayListOf(),
) : Parcelable {

    /**
     * A list that reads back as null becomes an empty list, so both lists stay non-null after
     * unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList() ?: arrayListOf(),
        parcel.createStringArrayList() ?: arrayListOf()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(slug)
        parcel.writeString(logo)
        // Null elements inside a list are written and kept. The list itself is never null, because
        // its type is non-null.
        parcel.writeStringList(emails)
        parcel.writeStringList(phones)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, the field Android looks up to rebuild instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<OrderSupplierInfo> {
        override fun createFromParcel(parcel: Parcel): OrderSupplierInfo {
            return OrderSupplierInfo(parcel)
        }

        override fun newArray(size: Int): Array<OrderSupplierInfo?> {
            return arrayOfNulls(size)
        }
    }
}
