/*
 * Holds the open-orders section of the profile ("me") page: Gson fills the fields from JSON keys,
 * and Parcelable support lets the section move between Android components. writeToParcel puts the
 * header fields and then the nested OpenOrders entries into a Parcel, and CREATOR.createFromParcel
 * reads them back in exactly the same order. The two methods form one wire format, so any change
 * to one must be made to the other.
 */
package ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ua.telviro.data.rest.entities.api2.profile.updatedProfile.MePageSection

/**
 * The superclass argument is a fixed literal and is never written to the parcel, so every
 * instance, whether parsed or unparcelled, gets the same value from this constructor call.
 */
data class OpenOrderSection(
    @SerializedName("section-title")
    val sectionTitle: String,
    @SerializedName("section-title-color")
    val sectionTitleColor: String,
    @SerializedName("orders-count")
    val ordersCount: Int,
    @SerializedName("orders-count-text-color")
    val ordersCountTextColor: String,
    @SerializedName("orders-count-bg-color")
    val ordersCountBgColor: String,
    @SerializedName("open-orders-list")
    val openOrdersList: List<OpenOrders>,
) : MePageSection("me-page-section=202509-open-orders") {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(sectionTitle)
        parcel.writeString(sectionTitleColor)
        parcel.writeInt(ordersCount)
        parcel.writeString(ordersCountTextColor)
        parcel.writeString(ordersCountBgColor)
        // Size first, then each order written in place
        parcel.writeInt(openOrdersList.size)
        // No null marker or type tag is written per element, so the reader must call
        // OpenOrders.CREATOR exactly size times. For example, two orders give the int 2 followed
        // by two OpenOrders blocks.
        for (order in openOrdersList) {
            order.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<OpenOrderSection> {
        override fun createFromParcel(parcel: Parcel): OpenOrderSection {
            // Reads must follow the write order field by field; each !! throws
            // NullPointerException if a null string was written for that field.
            val sectionTitle = parcel.readString()!!
            val sectionTitleColor = parcel.readString()!!
            val ordersCount = parcel.readInt()
            val ordersCountTextColor = parcel.readString()!!
            val ordersCountBgColor = parcel.readString()!!
            val count = parcel.readInt()
            // The list is pre-sized to the count read just before it, and an empty list gives
            // count 0 and no reads.
            val openOrdersList = ArrayList<OpenOrders>(count)
            for (i in 0 until count) {
                openOrdersList.add(OpenOrders.CREATOR.createFromParcel(parcel))
            }
            return OpenOrderSection(
                sectionTitle = sectionTitle,
                sectionTitleColor = sectionTitleColor,
                ordersCount = ordersCount,
                ordersCountTextColor = ordersCountTextColor,
                ordersCountBgColor = ordersCountBgColor,
                openOrdersList = openOrdersList,
            )
        }

        override fun newArray(size: Int): Array<OpenOrderSection?> {
            return arrayOfNulls(size)
        }
    }
}
