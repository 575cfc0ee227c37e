/*
 * Holds one wishlist product as Gson reads it from JSON through the SerializedName keys, and lets
 * it pass between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must handle the four fields in the same order: key, reference, image, then the adult flag as an
 * int. Equality and hash cover all four fields, but toString shows only the key and the reference.
 */
package ua.telviro.data.rest.entities.api2

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WishlistItem(
        @JvmField
        @SerializedName("product-key")
        var productUuid: String,
        @JvmField
        @SerializedName("reference")
		var reference: String? = null,
        @JvmField
        @SerializedName("product-image")
        var productImage: String? = null,
        @JvmField
        @SerializedName("age_restriction_adult")
		var ageRestrictionAdult: Boolean = false
) : Parcelable {

    /**
     * Lets Java callers build an item from the key alone, with the other fields set to the same
     * values as the defaults.
     */
    constructor(productUuid: String) : this(productUuid, null, null, false)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.productUuid)
        dest.writeString(this.reference)
        dest.writeString(this.productImage)
        // The flag is written as 1 or 0, and createFromParcel reads any nonzero int back as true.
        dest.writeInt(if (this.ageRestrictionAdult) 1 else 0)
    }

    class Creator : Parcelable.Creator<WishlistItem> {
        override fun createFromParcel(source: Parcel): WishlistItem {
            // The !! throws if the first string in the parcel is null; writeToParcel always writes
            // the non-null key there, so its own output reads back cleanly.
            return WishlistItem(
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WishlistItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WishlistItem> = Creator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WishlistItem) return false

        if (productUuid != other.productUuid) return false
        if (reference != other.reference) return false
        if (productImage != other.productImage) return false
        return ageRestrictionAdult == other.ageRestrictionAdult
    }

    override fun hashCode(): Int {
        var result = productUuid.hashCode()
        result = 31 * result + (reference?.hashCode() ?: 0)
        result = 31 * result + (productImage?.hashCode() ?: 0)
        result = 31 * result + ageRestrictionAdult.hashCode()
        return result
    }

    override fun toString(): String {
        return "WishlistItem{" +
                "productUuid='" + productUuid + '\''.toString() +
                ", reference='" + reference + '\''.toString() +
                '}'.toString()
    }
}
