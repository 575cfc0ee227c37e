/*
 * Holds three strings and three Icon values that Gson fills from hyphenated JSON keys.
 * writeToParcel flattens them into a Parcel, and CREATOR rebuilds them by reading in the same
 * fixed sequence.
 */
package ua.telviro.data.rest.entities.api2.checkout.try_black

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ua.telviro.data.rest.entities.api2.black.Icon
import kotlinx.parcelize.parcelableCreator

data class BlackActivated(
    @SerializedName("congratulations") val congratulations: String,
    @SerializedName("free-delivery") val freeDelivery: String,
    @SerializedName("congrats-icon") val congratsIcon: Icon,
    @SerializedName("black-icon") val blackIcon: Icon,
    @SerializedName("ready-button") val readyButton: String,
    @SerializedName("nortazo-icon") val nortazoIcon: Icon
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Icons are written inline with no class name. The sequence string, string, icon, icon,
     * string, icon is all the reader has to go on, so reordering either side corrupts every later
     * field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(congratulations)
        dest.writeString(freeDelivery)
        congratsIcon.writeToParcel(dest, flags)
        blackIcon.writeToParcel(dest, flags)
        dest.writeString(readyButton)
        nortazoIcon.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<BlackActivated> {
            override fun createFromParcel(source: Parcel): BlackActivated {
                // Each parcelableCreator<Icon>() call reads one Icon at the current position.
                // Kotlin evaluates constructor arguments left to right, so the reads follow the
                // writes above.
                return BlackActivated(
                    source.readString()!!,
                    source.readString()!!,
                    parcelableCreator<Icon>().createFromParcel(source),
                    parcelableCreator<Icon>().createFromParcel(source),
                    source.readString()!!,
                    parcelableCreator<Icon>().createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<BlackActivated?> {
                return arrayOfNulls(size)
            }
        }
    }
}
