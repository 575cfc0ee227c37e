/*
 * Holds one selectable time slot together with mutable checked and enabled flags. Equality and
 * hash code cover all five fields, including both flags. Toggling isChecked or isEnable therefore
 * changes equality and the hash, so an item stored in a hash-based set or map must not be toggled
 * while stored there.
 */
package com.bank

class VideoIdentificationTimeItem(
    @JvmField val order: Int,
    @JvmField val title: String,
    @JvmField val value: String
) {
    /**
     * New items start unchecked.
     */
    @JvmField
    var isChecked = false

    /**
     * New items start enabled.
     */
    @JvmField
    var isEnable = true

    /** The start of the slot: the part of the title before the dash, e.g. "10:00" of "10:00 - 10:30". */
    fun getSelectedTimeFirst(): String = title.substringBefore('-').trim()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VideoIdentificationTimeItem) {
            return false
        }
        if (order != other.order) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (value != other.value) {
            return false
        }
        if (isChecked != other.isChecked) {
            return false
        }
        return isEnable == other.isEnable
    }

    /**
     * Combines the fields with the usual multiplier of 31, in the same order that equals compares
     * them.
     */
    override fun hashCode(): Int {
        var result = order.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + value.hashCode()
        result = result * 31 + isChecked.hashCode()
        return result * 31 + isEnable.hashCode()
    }

    override fun toString(): String {
        return "VideoIdentificationTimeItem(order=$order, title=$title, value=$value, isChecked=$isChecked, isEnable=$isEnable)"
    }
}
