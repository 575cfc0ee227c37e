/*
 * Holds the checkout header's two icons, title and subtitle, read from JSON by Gson and carried
 * across Android components as a Parcelable. writeToParcel and CREATOR are a matched pair: each
 * icon is written inline through its own writeToParcel and read back through the creator that
 * parcelize's parcelableCreator finds for Icon. The two strings follow the icons.
 */
package ua.telviro.data.rest.entities.api2.checkout.try_black

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ua.telviro.data.rest.entities.api2.black.Icon
import kotlinx.parcelize.parcelableCreator

data class CheckoutHeader(
        @SerializedName("nortazo-icon")
        val nortazoIcon: Icon,

        @SerializedName("black-icon")
        val blackIcon: Icon,

        @SerializedName("title")
        val title: String,

        @SerializedName("subtitle")
        val subtitle: String
) : Parcelable {
    /**
     * Order is nortazoIcon, blackIcon, title, subtitle; the creator reads the two icons
     * positionally, so swapping them here silently swaps them on restore.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        nortazoIcon.writeToParcel(parcel, flags)
        blackIcon.writeToParcel(parcel, flags)
        writeString(title)
        writeString(subtitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Produces the same text the generated data-class toString would.
     */
    override fun toString(): String {
        return "CheckoutHeader(nortazoIcon=$nortazoIcon, blackIcon=$blackIcon, title=$title, subtitle=$subtitle)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutHeader> = object : Parcelable.Creator<CheckoutHeader> {
            // A null string in the parcel makes either !! throw NullPointerException, since title
            // and subtitle are non-null properties.
            override fun createFromParcel(parcel: Parcel): CheckoutHeader = CheckoutHeader(
                    with(parcelableCreator<Icon>()) { createFromParcel(parcel) },
                    with(parcelableCreator<Icon>()) { createFromParcel(parcel) },
                    with(parcel) { readString()!! },
                    with(parcel) { readString()!! }
            )

            override fun newArray(size: Int): Array<CheckoutHeader?> {
                @Suppress("UNCHECKED_CAST")
                return arrayOfNulls<CheckoutHeader>(size)
            }
        }
    }
}
