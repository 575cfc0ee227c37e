package ua.telviro.data.rest.entities.api2.checkout.try_black

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ua.telviro.data.rest.entities.api2.black.Icon
import kotlinx.parcelize.parcelableCreator

/**
 * The Kotlin name description maps to the JSON key subtitle, so renaming the property does not
 * change what Gson reads.
 */
data class AdvantageData(@SerializedName("subtitle") val description: String,
                         @SerializedName("icon") val icon: Icon,
                         @SerializedName("title") val title: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        // Icon writes itself inline rather than through writeParcelable, so no class name goes
        // into the Parcel and the read side must call parcelableCreator<Icon>() directly at this exact
        // position.
        icon.writeToParcel(dest, flags)
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<AdvantageData> {
            override fun createFromParcel(source: Parcel): AdvantageData {
                return AdvantageData(
                    source.readString()!!,
                    parcelableCreator<Icon>().createFromParcel(source),
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AdvantageData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
