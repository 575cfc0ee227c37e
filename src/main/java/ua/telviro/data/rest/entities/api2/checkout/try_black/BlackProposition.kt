/*
 * Models the try-Black offer that Gson fills from JSON and that is carried between Android
 * components as a Parcelable. writeToParcel flattens the nested objects in a fixed order: the
 * advantage count and items, then the footer, the header and the icon. CREATOR must read them back
 * in exactly that order, because each child writes its fields inline with no type marker.
 */
package ua.telviro.data.rest.entities.api2.checkout.try_black

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ua.telviro.data.rest.entities.api2.black.Icon
import kotlinx.parcelize.parcelableCreator

/**
 * Предложение попробовать Black
 */
data class BlackProposition(
        @SerializedName("advantages")
        val advantages: List<AdvantageData>,

        @SerializedName("footer")
        val footer: Footer,

        @SerializedName("header")
        val header: CheckoutHeader,

        @SerializedName("black-box-icon")
        val blackBoxIcon: Icon
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // size first, then each advantage
        writeInt(advantages.size)
        // Items are written inline with no class marker, so only AdvantageData.CREATOR can read
        // them back.
        for (advantage in advantages) advantage.writeToParcel(parcel, flags)
        footer.writeToParcel(parcel, flags)
        header.writeToParcel(parcel, flags)
        blackBoxIcon.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlackProposition> = object : Parcelable.Creator<BlackProposition> {
            override fun createFromParcel(parcel: Parcel): BlackProposition {
                val size = parcel.readInt()
                // A count of 0 yields an empty list, while a negative count from a misaligned
                // parcel makes the ArrayList constructor throw IllegalArgumentException.
                val advantages = ArrayList<AdvantageData>(size)
                for (i in 0 until size) advantages.add(AdvantageData.CREATOR.createFromParcel(parcel))
                return BlackProposition(
                        advantages,
                        with(Footer.CREATOR) { createFromParcel(parcel) },
                        with(CheckoutHeader.CREATOR) { createFromParcel(parcel) },
                        with(parcelableCreator<Icon>()) { createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<BlackProposition?> {
                @Suppress("UNCHECKED_CAST")
                return arrayOfNulls<BlackProposition>(size)
            }
        }
    }
}
