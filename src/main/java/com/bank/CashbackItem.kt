/*
 * Holds one cashback entry whose equality covers id, name, logo and isCancelable.
 */
package com.bank

class CashbackItem(
        val name: String,
        val logo: String,
        val id: Int,
        val isCancelable: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CashbackItem) {
            return false
        }
        // The integer id is compared first, so most mismatches return before any string
        // comparison.
        if (id != other.id) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (logo != other.logo) {
            return false
        }
        return isCancelable == other.isCancelable
    }

    /**
     * Folds the fields in with the usual multiply-by-31 scheme, so entries that are equal always
     * share a hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + logo.hashCode()
        result = result * 31 + isCancelable.hashCode()
        return result
    }

    override fun toString(): String =
            "SelectedCategory(id=$id, name=$name, logo=$logo, isCancelable=$isCancelable)"
}
