/*
 * Checkable list entry whose equality and hash cover order, text, the mutable isChecked flag and
 * the fixed isEnabled flag.
 */
package com.bank

class MailItem(
    val order: Int,
    val text: String
) {
    var isChecked = false
    val isEnabled = true

    /**
     * Toggling isChecked changes equals and hashCode, so remove the item from hashed collections
     * before changing it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MailItem) return false

        if (order != other.order) return false
        if (text != other.text) return false
        if (isChecked != other.isChecked) return false
        if (isEnabled != other.isEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = order
        result = 31 * result + text.hashCode()
        result = 31 * result + isChecked.hashCode()
        result = 31 * result + isEnabled.hashCode()
        return result
    }

    override fun toString() = "MailItem(order=$order, text=$text, isChecked=$isChecked, isEnable=$isEnabled)"
}
