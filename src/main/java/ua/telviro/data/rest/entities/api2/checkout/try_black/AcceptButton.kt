/*
 * Carries three strings that Gson fills from the JSON keys action, url and label, and moves them
 * through a Parcel. writeToParcel and CREATOR must keep the same field order.
 */
package ua.telviro.data.rest.entities.api2.checkout.try_black

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AcceptButton(@SerializedName("action") val action: String,
                        @SerializedName("url") val url: String,
                        @SerializedName("label") val label: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel strings carry no names, so this order of action, url and label must match the reads
     * in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(action)
        dest.writeString(url)
        dest.writeString(label)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<AcceptButton> {
            override fun createFromParcel(source: Parcel): AcceptButton {
                // Each !! throws NullPointerException if readString returns null, for example when
                // the Parcel was not written by writeToParcel.
                return AcceptButton(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AcceptButton?> {
                return arrayOfNulls(size)
            }
        }
    }
}
