/*
 * Request body holding only the "list-ref" string. Equality and hash depend on it alone, so
 * instances with the same reference match in sets and maps.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName

data class WishlistRemove(
        @SerializedName("list-ref")
        var listRef: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WishlistRemove) return false
        return listRef == other.listRef
    }

    override fun hashCode(): Int {
        return listRef.hashCode()
    }
}
