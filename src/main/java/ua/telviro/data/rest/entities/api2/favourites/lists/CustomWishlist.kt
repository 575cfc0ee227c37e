/*
 * Holds one wishlist as the API returns it and lets it travel inside an Android Parcel.
 * writeToParcel writes every field in a fixed order, and CREATOR.createFromParcel reads them back
 * in exactly that order. Any field added, removed or reordered in one must be mirrored in the
 * other, or later reads shift and return wrong values. Each nested item is written and read by
 * WishlistItem's own parcel code, after a count of items. productIds gives a flat list of the
 * items' product ids.
 */
package ua.telviro.data.rest.entities.api2.favourites.lists

import android.os.Parcel
import android.os.Parcelable

import ua.telviro.data.rest.entities.api2.WishlistItem

data class CustomWishlist(
    val cursor: String?,
    val user_name: String?,
    var is_public: Boolean,
    val is_default: Boolean,
    val is_popular: Boolean,
    val is_influencer: Boolean?,
    var has_product_key: Boolean?,
    var items_count: Int,
    var list_name: String,
    var user_avatar_url: String?,
    var reference: String,
    val share_url: String,
    val user_id: Int,
    val items: List<WishlistItem>
) : Parcelable {
    /**
     * Rebuilt on every access from items, in their order, skipping items whose productUuid is
     * null; for uuids "a", null, "b" it yields ["a", "b"].
     */
    val productIds: List<String>
        get() {
            return mutableListOf<String>().apply {
                items?.forEach {
                    it.productUuid?.let { uuid -> add(uuid) }
                }
            }
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cursor)
        dest.writeString(user_name)
        // Non-null booleans are stored as ints, 1 for true and 0 for false, and the reader treats
        // any non-zero int as true.
        dest.writeInt(if (is_public) 1 else 0)
        dest.writeInt(if (is_default) 1 else 0)
        dest.writeInt(if (is_popular) 1 else 0)
        // Nullable booleans: presence flag, then the value
        val isInfluencer = is_influencer
        if (isInfluencer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isInfluencer) 1 else 0)
        }
        val hasProductKey = has_product_key
        if (hasProductKey == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasProductKey) 1 else 0)
        }
        dest.writeInt(items_count)
        dest.writeString(list_name)
        dest.writeString(user_avatar_url)
        dest.writeString(reference)
        dest.writeString(share_url)
        dest.writeInt(user_id)
        // The item count goes before the items so that createFromParcel knows how many
        // WishlistItem records to read back.
        dest.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CustomWishlist> {
        override fun createFromParcel(source: Parcel): CustomWishlist {
            val cursor = source.readString()
            val user_name = source.readString()
            val is_public = source.readInt() != 0
            val is_default = source.readInt() != 0
            val is_popular = source.readInt() != 0
            // Mirrors the presence flag: a 0 gives null and uses up one int, otherwise a second
            // int gives the value, so 1 followed by 0 reads as false.
            val is_influencer = if (source.readInt() == 0) null else source.readInt() != 0
            val has_product_key = if (source.readInt() == 0) null else source.readInt() != 0
            val items_count = source.readInt()
            // These three strings were written from non-null fields, and the !! throws if a null
            // string is read here instead.
            val list_name = source.readString()!!
            val user_avatar_url = source.readString()
            val reference = source.readString()!!
            val share_url = source.readString()!!
            val user_id = source.readInt()
            val size = source.readInt()
            val items = ArrayList<WishlistItem>(size)
            repeat(size) {
                items.add(WishlistItem.CREATOR.createFromParcel(source))
            }
            return CustomWishlist(
                cursor,
                user_name,
                is_public,
                is_default,
                is_popular,
                is_influencer,
                has_product_key,
                items_count,
                list_name,
                user_avatar_url,
                reference,
                share_url,
                user_id,
                items
            )
        }

        override fun newArray(size: Int): Array<CustomWishlist?> {
            return arrayOfNulls(size)
        }

    }
}
