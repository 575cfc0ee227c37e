/*
 * Holds a product's size section: the list of Size entries, a label, and a table stored as rows of
 * strings. Equality and hashing cover all three, and the table is compared row by row and cell by
 * cell.
 */
package ua.telviro.data.rest.entities.api2.product.sections.size

import ua.telviro.data.rest.entities.api2.LandingBaseSection

/**
 * The properties are var, so reassigning one after the object is stored as a hash key changes its
 * hashCode, and the set or map can no longer find it.
 */
data class ProductLandingSectionSize(
        var items: List<Size>,
        var size_table_label: String,
        var size_table: ArrayList<ArrayList<String>>
) : LandingBaseSection() {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ProductLandingSectionSize)
            return false
        val that = other as ProductLandingSectionSize?
        if (items != that!!.items)
            return false
        if (size_table_label != that.size_table_label)
            return false
        return size_table == that.size_table
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + size_table_label.hashCode()
        result = 31 * result + size_table.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductLandingSectionSize(" +
                "items=" + items +
                ", size_table_label=" + size_table_label +
                ", size_table=" + size_table +
                ')'
    }
}
