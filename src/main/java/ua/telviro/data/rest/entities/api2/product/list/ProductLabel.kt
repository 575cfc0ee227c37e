/*
 * Describes a label with a background colour, its text and an optional BrandBook, and parcels them
 * in that field order.
 */
package ua.telviro.data.rest.entities.api2.product.list

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductLabel(@SerializedName("bg-color") val bgColor: String, val label: String,
                        @SerializedName("brandbook") val brandBook: BrandBook? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bgColor)
        dest.writeString(label)
        // A 0 or 1 marker comes before the optional BrandBook so the reader knows whether its two
        // strings follow; the BrandBook then writes itself inline, with no marker of its own.
        if (brandBook == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            brandBook.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ProductLabel> = object : Parcelable.Creator<ProductLabel> {
            override fun createFromParcel(parcel: Parcel): ProductLabel {
                return ProductLabel(bgColor = parcel.readString()!!,
                        label = parcel.readString()!!,
                        brandBook = if (parcel.readInt() == 0) null else BrandBook.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<ProductLabel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
