/*
 * Request body that names the product to add, with an optional source and list reference. Gson
 * writes the key as "product-key", the reference as "list-ref", and source under its own field
 * name. Equality and hash use all three fields.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName

data class WishlistItemAdd(
        @SerializedName("product-key")
        var productUuid: String,
        var source: Source? = null,
        @SerializedName("list-ref")
		var listRef: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WishlistItemAdd) return false

        if (productUuid != other.productUuid) return false
        if (source != other.source) return false
        if (listRef != other.listRef) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productUuid.hashCode()
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (listRef?.hashCode() ?: 0)
        return result
    }
}
