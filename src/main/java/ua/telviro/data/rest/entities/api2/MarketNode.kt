/*
 * Models one market menu entry with an optional nested banner, which Gson fills from JSON and
 * Android passes between components as a Parcel. writeToParcel writes the fields in a fixed order
 * and CREATOR reads them back in that same order, so the two must change together. Each nullable
 * non-string value is preceded by an int flag: 1 when present and 0 when null.
 */
package ua.telviro.data.rest.entities.api2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson reads hasChildren from the JSON key "has-children" and landingId from
 * "override_landing_id"; the other fields use their own names as keys.
 */
data class MarketNode(
    @JvmField
    var uuid: String? = null,
    @JvmField
    var url: String? = null,
    @JvmField
    var name: String? = null,
    @JvmField
    var q: String? = null,
    @JvmField
    var icon: String? = null,
    @JvmField
    var icon_android: String? = null,
    @JvmField
    var banner: MarketBanner? = null,
    @SerializedName(value = "has-children")
    @JvmField
    var hasChildren: Boolean = false,
    @JvmField
    var nameForView: String? = null,
    @SerializedName("override_landing_id")
    @JvmField
    var landingId: Int? = null
): Parcelable {
    /**
     * Holds an image and a link, parcelled as two strings with no flag, because writeString
     * accepts null.
     */
    data class MarketBanner(
        @JvmField
        var img: String? = null,
        @JvmField
        var url: String? = null
    ): Parcelable{
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(img)
                writeString(url)
            }
        }

        companion object {
            @JvmField
            @Suppress("unused", "UNUSED_VARIABLE")
            val CREATOR: Parcelable.Creator<MarketBanner> = object : Parcelable.Creator<MarketBanner> {
                override fun newArray(size: Int): Array<MarketBanner?> = kotlin.arrayOfNulls(size)
                // Reads img before url, matching writeToParcel, so that the two strings are not
                // swapped.
                override fun createFromParcel(parcel: Parcel): MarketBanner = MarketBanner(
                    img = parcel.readString(),
                    url = parcel.readString())
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(uuid)
            writeString(url)
            writeString(name)
            writeString(q)
            writeString(icon)
            writeString(icon_android)
            // The flag tells the reader whether two banner strings follow or whether it should
            // skip them.
            if (banner != null) {
                writeInt(1)
                banner?.writeToParcel(dest, flags)
            } else {
                writeInt(0)
            }
            // A true value is written as 1, and the reader treats any non-zero value as true.
            writeInt(if (hasChildren) 1 else 0)
            writeString(nameForView)
            // Copying the var into a local lets the null check smart-cast it to Int, which a
            // mutable property does not allow.
            val landingId = this@MarketNode.landingId
            if (landingId != null) {
                writeInt(1)
                writeInt(landingId)
            } else {
                writeInt(0)
            }
        }
    }

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketNode> = object : Parcelable.Creator<MarketNode> {
            override fun newArray(size: Int): Array<MarketNode?> = kotlin.arrayOfNulls(size)
            // Reads must follow the write order exactly, and a mismatch shifts every later read.
            override fun createFromParcel(parcel: Parcel): MarketNode = MarketNode(
                uuid = parcel.readString(),
                url = parcel.readString(),
                name = parcel.readString(),
                q = parcel.readString(),
                icon = parcel.readString(),
                icon_android = parcel.readString(),
                banner = if (parcel.readInt() != 0) MarketBanner.CREATOR.createFromParcel(parcel) else null,
                hasChildren = parcel.readInt() != 0,
                nameForView = parcel.readString(),
                landingId = if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }
    }
}
