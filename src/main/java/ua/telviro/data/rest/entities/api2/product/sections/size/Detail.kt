/*
 * Holds one entry of color, label and value strings, which Size keeps in its details list.
 * Equality and hashing cover all three strings, so comparing two Size objects also compares these
 * entries one by one.
 */
package ua.telviro.data.rest.entities.api2.product.sections.size

data class Detail(val color: String, val label: String, val value: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is Detail)
            return false
        val detail = other as Detail?
        if (color != detail!!.color)
            return false
        if (label != detail.label)
            return false
        // The fields are checked in declaration order, and the first mismatch returns false.
        return value == detail.value
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "Detail(" +
                "color=" + color +
                ", label=" + label +
                ", value=" + value +
                ')'
    }
}
