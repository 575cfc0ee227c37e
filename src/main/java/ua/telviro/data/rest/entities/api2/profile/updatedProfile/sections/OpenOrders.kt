/*
 * Describes one open order on the profile page: delivery texts and image, order code, item image
 * URLs, colours and a delivery percentage. Gson fills it from the hyphenated JSON keys, and it is
 * also Parcelable so that OpenOrderSection can write it inline. writeToParcel and
 * CREATOR.createFromParcel share one fixed field order, which is the whole wire format.
 */
package ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Field names differ from the JSON keys, and the SerializedName values are what Gson matches. For
 * example, sectionType is read from "section-typ".
 */
data class OpenOrders(
    @SerializedName("delivery-img-url")
    val deliveryImgUrl: String,
    @SerializedName("delivery-subtext-title")
    val deliverySubtextTitle: String,
    @SerializedName("delivery-subtext-title-color")
    val deliverySubtextTitleColor: String,
    @SerializedName("delivery-text-title")
    val deliveryTextTitle: String,
    @SerializedName("delivery-text-title-color")
    val deliveryTextTitleColor: String,
    @SerializedName("order-code")
    val orderCode: String,
    @SerializedName("order-code-color")
    val orderCodeColor: String,
    @SerializedName("order-items-count")
    val orderItemsCount: Int,
    @SerializedName("order-items-img-urls")
    val orderItemsImgUrls: List<String>,
    @SerializedName("order-text-title")
    val orderTextTitle: String,
    @SerializedName("order-text-title-color")
    val orderTextTitleColor: String,
    @SerializedName("section-typ")
    val sectionType: String,
    @SerializedName("delivery-percent")
    val deliveryPercent: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryImgUrl)
        parcel.writeString(deliverySubtextTitle)
        parcel.writeString(deliverySubtextTitleColor)
        parcel.writeString(deliveryTextTitle)
        parcel.writeString(deliveryTextTitleColor)
        parcel.writeString(orderCode)
        parcel.writeString(orderCodeColor)
        // orderItemsCount is stored separately from orderItemsImgUrls. Nothing here ties it to the
        // list size, so both are written as given.
        parcel.writeInt(orderItemsCount)
        // writeStringList writes the list length and then each string; createStringArrayList in
        // the reader consumes exactly that block.
        parcel.writeStringList(orderItemsImgUrls)
        parcel.writeString(orderTextTitle)
        parcel.writeString(orderTextTitleColor)
        parcel.writeString(sectionType)
        // deliveryPercent is written as a raw Int, and no range is checked or clamped in either
        // direction.
        parcel.writeInt(deliveryPercent)
    }

    companion object CREATOR : Parcelable.Creator<OpenOrders> {
        /**
         * Arguments are evaluated top to bottom, which matches the write order above. Reordering
         * these named arguments would change the read order and corrupt every later field. Each !!
         * throws NullPointerException when a null was written.
         */
        override fun createFromParcel(parcel: Parcel): OpenOrders {
            return OpenOrders(
                deliveryImgUrl = parcel.readString()!!,
                deliverySubtextTitle = parcel.readString()!!,
                deliverySubtextTitleColor = parcel.readString()!!,
                deliveryTextTitle = parcel.readString()!!,
                deliveryTextTitleColor = parcel.readString()!!,
                orderCode = parcel.readString()!!,
                orderCodeColor = parcel.readString()!!,
                orderItemsCount = parcel.readInt(),
                orderItemsImgUrls = parcel.createStringArrayList()!!,
                orderTextTitle = parcel.readString()!!,
                orderTextTitleColor = parcel.readString()!!,
                sectionType = parcel.readString()!!,
                deliveryPercent = parcel.readInt(),
            )
        }

        /**
         * Required by Parcelable.Creator; it returns an array of the given size filled with nulls.
         */
        override fun newArray(size: Int): Array<OpenOrders?> {
            return arrayOfNulls(size)
        }
    }

}
