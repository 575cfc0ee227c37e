/*
 * Request body that names a product key and a list reference to remove, and both may be null. Two
 * nulls count as equal, and a null adds 0 to the hash.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName

data class WishlistItemRemove(
        @SerializedName("product-key")
        var productUuid: String?,
        @SerializedName("list-ref")
		var listRef: String?
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WishlistItemRemove) return false

        if (productUuid != other.productUuid) return false
        if (listRef != other.listRef) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productUuid?.hashCode() ?: 0
        result = 31 * result + (listRef?.hashCode() ?: 0)
        return result
    }
}
