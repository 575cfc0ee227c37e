/*
 * Carries a promo block with texts, links and an optional icon, and moves it through an Android
 * Parcel. writeToParcel writes five strings, then a 0/1 flag and the icon; Creator reads them back
 * in that same order, so both must change together.
 */
package ua.telviro.data.rest.entities.api2.product.sections.delivery

import android.os.Parcel
import android.os.Parcelable

import ua.telviro.data.rest.entities.api2.main.Icon

data class TryBlackBlock(val button_label: String,
                         val subtitle: String,
                         val title: String,
                         val url: String,
                         val content_url: String,
                         val icon: Icon?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(button_label)
        dest.writeString(subtitle)
        dest.writeString(title)
        dest.writeString(url)
        dest.writeString(content_url)
        // The flag tells the reader whether icon data follows: 0 means none.
        if (null == icon) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        icon.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TryBlackBlock> {
        override fun createFromParcel(`in`: Parcel): TryBlackBlock {
            // Each !! relies on the parcel coming from writeToParcel, which always writes the five
            // strings as non-null values.
            return TryBlackBlock(`in`.readString()!!, `in`.readString()!!, `in`.readString()!!, `in`.readString()!!, `in`.readString()!!, if (0 == `in`.readInt()) null else Icon.CREATOR.createFromParcel(`in`))
        }

        override fun newArray(size: Int): Array<TryBlackBlock?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TryBlackBlock> = Creator()
    }
}
