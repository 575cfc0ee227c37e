/*
 * Request body that carries a nullable product key, a source, two int limits and a list reference,
 * which Gson writes under the hyphenated keys shown. Equality and hash use all five fields, and a
 * null field adds 0 to the hash.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName

data class WishlistItemAddDefault(
        @JvmField
        @SerializedName("add-product-key")
        var productUuid: String?,
        @JvmField
        var source: Source? = null,
        @JvmField
        @SerializedName("items-limit")
		var itemsLimit: Int = 0,
        @JvmField
        @SerializedName("lists-limit")
		var listsLimit: Int = 0,
        @JvmField
        @SerializedName("add-to-list-ref")
		var listRef: String? = null
){
    /**
     * Sets both limits to 0 and the reference to null. By default Gson still writes the zero ints
     * but leaves the null reference out.
     */
    constructor(productUuid: String?, source: Source?) : this(productUuid, source, 0, 0, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WishlistItemAddDefault) return false

        if (productUuid != other.productUuid) return false
        if (source != other.source) return false
        if (itemsLimit != other.itemsLimit) return false
        if (listsLimit != other.listsLimit) return false
        if (listRef != other.listRef) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productUuid?.hashCode() ?: 0
        result = 31 * result + (source?.hashCode() ?: 0)
        // The int limits go into the hash directly, so two objects that differ only in limits
        // usually get different hashes.
        result = 31 * result + itemsLimit
        result = 31 * result + listsLimit
        result = 31 * result + (listRef?.hashCode() ?: 0)
        return result
    }
}
