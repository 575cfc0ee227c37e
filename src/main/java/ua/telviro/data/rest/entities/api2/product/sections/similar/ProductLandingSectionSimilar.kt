/*
 * Holds a similar-products section as a title plus a string named api. The section is compared,
 * hashed and printed by those two values only.
 */
package ua.telviro.data.rest.entities.api2.product.sections.similar

import ua.telviro.data.rest.entities.api2.LandingBaseSection

data class ProductLandingSectionSimilar(val title: String, val api: String) : LandingBaseSection() {
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ProductLandingSectionSimilar)
            return false
        val that = other as ProductLandingSectionSimilar?
        if (title != that!!.title)
            return false
        return api == that.api
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // For example, title "a" (hash 97) and api "b" (hash 98) give 31 * 97 + 98 = 3105.
        result = 31 * result + api.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductLandingSectionSimilar(" +
                "title=" + title +
                ", api=" + api +
                ')'
    }
}
