/*
 * Holds a source descriptor made of a list kind, a place kind, an id, an anonymous flag, a 1-based
 * position and string-list filters, and carries it through an Android Parcel. Each enum pairs a
 * constant with a wire string that Gson reads and writes through SerializedName and that toString
 * returns. The Parcel form stores the constant name instead of that string. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, with a 0/1 int before the nullable
 * list, place and filters fields.
 */
package ua.telviro.data.rest.entities.api2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * The primary constructor keeps position exactly as given, which is why createFromParcel calls it:
 * a stored position of 3 comes back as 3, not 4.
 */
data class Source(@JvmField var list: SourceList? = null,
                  @JvmField var place: SourcePlace? = null,
                  @JvmField var id: String? = null,
                  @JvmField var anonymous: Boolean = false,
                  @JvmField var position: Int = 0,
                  @JvmField var filters: HashMap<String, List<String>>? = null) : Parcelable {

    // The position passed in is zero-based; the stored one starts at 1
    constructor(sourceList: SourceList?, place: SourcePlace?, id: String?, position: Int, filters: HashMap<String, List<String>>?) :
            this(sourceList, place, id, false, position + 1, filters)

    /**
     * Each value equals its SerializedName string, so JSON and toString give the same text, but
     * the constant name can differ, e.g. BASKET appears as cart.
     */
    enum class SourceList (val value: String) {
        @SerializedName("campaign") CAMPAIGN("campaign"),
        @SerializedName("market") MARKET("market"),
        @SerializedName("search") SEARCH("search"),
        @SerializedName("wishlist") WISHLIST("wishlist"),
        @SerializedName("shared_wishlist") SHARED_WISHLIST("shared_wishlist"),
        @SerializedName("direct") DIRECT("direct"),
        @SerializedName("viewed") VIEWED("viewed"),
        @SerializedName("similar") SIMILAR("similar"),
        @SerializedName("similar_all") SIMILAR_ALL("similar_all"),
        @SerializedName("related") RELATED("related"),
        @SerializedName("related_product") RELATED_PRODUCT("related_product"),
        @SerializedName("related_cart") RELATED_CART("related_cart"),
        @SerializedName("related_all") RELATED_ALL("related_all"),
        @SerializedName("landing") LANDING("landing"),
        @SerializedName("seotag") SEO_TAG("seotag"),
        @SerializedName("main") MAIN("main"),
        @SerializedName("offer") OFFER("offer"),
        @SerializedName("brand") BRAND("brand"),
        @SerializedName("supplier") SUPPLIER("supplier"),
        @SerializedName("order") ORDER("order"),
        @SerializedName("product") PRODUCT("product"),
        @SerializedName("cart") BASKET("cart"),
        @SerializedName("bnpl_order") BNPL_ORDER("bnpl_order"),
        @SerializedName("chat") CHAT("chat"),
        @SerializedName("campaign_landing") CAMPAIGN_LANDING("campaign_landing"),
        @SerializedName("colors") COLORS("colors");

        override fun toString(): String {
            return value
        }
    }

    enum class SourcePlace(val value: String) {
        @SerializedName("product") PRODUCT("product"),
        /**
         * The value is mixed-case, while the Parcel form still uses the constant name
         * PRODUCT_PREVIEW.
         */
        @SerializedName("productPreview") PRODUCT_PREVIEW("productPreview"),
        @SerializedName("catalogue") CATALOGUE("catalogue");

        override fun toString(): String {
            return value
        }
    }

    /*              Parcelable                    */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Enums are written by constant name so that valueOf on the reading side resolves them, e.g.
     * BASKET rather than cart.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(list!!.name)
        }

        if (place == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(place!!.name)
        }
        // id needs no presence marker because writeString accepts null and readString returns it
        // again.
        dest.writeString(id)
        dest.writeInt(if (anonymous) 1 else 0)
        dest.writeInt(position)

        if (filters == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The entry count comes before the pairs so the reader knows how many key/list pairs
            // to consume; an empty map writes 1 and then 0.
            dest.writeInt(filters!!.size)
            for ((key, value) in filters!!) {
                dest.writeString(key)
                dest.writeStringList(value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Source> = object : Parcelable.Creator<Source> {
            override fun createFromParcel(parcel: Parcel): Source {
                val intList: Int = parcel.readInt()
                // valueOf throws if the written name matches no current constant.
                val list: SourceList? = if (intList == 0) null else SourceList.valueOf(parcel.readString()!!)

                val intPlace: Int = parcel.readInt()
                val place: SourcePlace? = if (intPlace == 0) null else SourcePlace.valueOf(parcel.readString()!!)

                val id: String? = parcel.readString()
                val anonymous: Boolean = parcel.readInt() != 0
                val position: Int = parcel.readInt()

                val intFilters: Int = parcel.readInt()
                var filters: HashMap<String, List<String>>? = null
                if (intFilters != 0) {
                    val filtersSize: Int = parcel.readInt()
                    // The map is presized with the written count, and each list comes back as an
                    // ArrayList.
                    filters = HashMap(filtersSize)
                    for (i in 0 until filtersSize) {
                        filters!![parcel.readString()!!] = parcel.createStringArrayList()!!
                    }
                }

                // Calls the six-argument primary constructor, so position is not incremented a
                // second time.
                return Source(list, place, id, anonymous, position, filters)
            }

            override fun newArray(size: Int): Array<Source?> {
                return arrayOfNulls(size)
            }
        }
    }
}
