/*
 * Holds a special-price value, a text and a string-to-string image map, from which getImageUrl
 * takes the png entry. It moves through an Android Parcel, and the write and read sides must keep
 * the same field order.
 */
package ua.telviro.data.rest.entities.api2

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

data class SpecialPrice(@JvmField var value: String? = null, @JvmField var text: String? = null, @JvmField var image: Map<String, String>? = null) : Parcelable {

    /**
     * Returns null both when there is no map and when the map has no png key.
     */
    fun getImageUrl(): String? {
        if (image != null) {
            return image!!["png"]
        }
        return null
    }

    /*              Parcelable                    */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes value, then text, then a 0/1 flag, the map size and the key/value pairs. Inside the
     * loop, value names the map entry's value, not the property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(text)
        if (image == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(image!!.size)
            for ((key, value) in image!!) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpecialPrice> = object : Parcelable.Creator<SpecialPrice> {
            override fun createFromParcel(parcel: Parcel): SpecialPrice {
                val value: String? = parcel.readString()
                val text: String? = parcel.readString()
                var image: LinkedHashMap<String, String>? = null

                val intImage: Int = parcel.readInt()
                if (intImage != 0) {
                    val imageSize: Int = parcel.readInt()
                    // A LinkedHashMap keeps the pairs in the order they were written, which is the
                    // source map's iteration order.
                    image = LinkedHashMap(imageSize)
                    for (i in 0 until imageSize) {
                        image[parcel.readString()!!] = parcel.readString()!!
                    }
                }

                return SpecialPrice(value, text, image)
            }

            override fun newArray(size: Int): Array<SpecialPrice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
