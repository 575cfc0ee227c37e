/*
 * Holds the footer's accept button, decline-button label and info text, parsed by Gson and
 * parceled by hand. writeToParcel writes the button inline and then the two strings, and CREATOR
 * reads them in the same order, so any change to one side needs the same change on the other.
 */
package ua.telviro.data.rest.entities.api2.checkout.try_black

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Footer(
        @SerializedName("accept-button")
        val acceptButton: AcceptButton,

        @SerializedName("decline-button")
        val declineButtonLabel: String,

        @SerializedName("info")
        val info: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        acceptButton.writeToParcel(parcel, flags)
        writeString(declineButtonLabel)
        writeString(info)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Footer(acceptButton=$acceptButton, declineButtonLabel=$declineButtonLabel, info=$info)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Footer> = object : Parcelable.Creator<Footer> {
            // The button is read through AcceptButton.CREATOR because it was written inline with
            // no class marker, and a null string in the parcel makes either !! throw
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel): Footer = Footer(
                    with(AcceptButton.CREATOR) { createFromParcel(parcel) },
                    with(parcel) { readString()!! },
                    with(parcel) { readString()!! }
            )

            override fun newArray(size: Int): Array<Footer?> {
                @Suppress("UNCHECKED_CAST")
                return arrayOfNulls<Footer>(size)
            }
        }
    }
}
