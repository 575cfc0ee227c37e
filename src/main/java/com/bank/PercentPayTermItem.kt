/*
 * Holds one selectable percent-payment option, with value equality and hashing over all four
 * fields, including the mutable isChecked flag.
 */
package com.bank

import com.bank.domain.model.deposits.DepositPercentPaymentType

class PercentPayTermItem(
    val itemName: String,
    val itemValue: String,
    val type: DepositPercentPaymentType,
    var isChecked: Boolean
) {
    /**
     * Because isChecked is a var and takes part in equality, toggling it makes the item unequal to
     * its earlier state and changes its hash code.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PercentPayTermItem) return false

        if (itemName != other.itemName) return false
        if (itemValue != other.itemValue) return false
        if (type != other.type) return false
        if (isChecked != other.isChecked) return false

        return true
    }

    /**
     * Combines the fields in order as ((name*31 + value)*31 + type)*31 + checked, using each
     * field's hash code.
     */
    override fun hashCode(): Int = itemName.hashCode().let {
        it * 31 + itemValue.hashCode()
    }.let {
        it * 31 + type.hashCode()
    }.let {
        it * 31 + isChecked.hashCode()
    }

    override fun toString(): String {
        return "PercentPayTermItem(itemName=$itemName, itemValue=$itemValue, type=$type, isChecked=$isChecked)"
    }
}
