/*
 * Bonus entity that also serves as a searchable list item. Search uses the name, display uses the
 * whole-number amount, and availability is the inverse of disabled. Selection is not stored, so
 * isSelected is always false. Equality and hashing use only id, so two bonuses with the same id
 * match in sets and maps whatever their other fields hold.
 */
package ua.telviro.data.rest.entities

import ua.telviro.data.rest.entities.api2.BonusItem
import ua.telviro.ui.tools.NameIdSearchItem
import java.util.Date

open class Bonus : BonusItem(), NameIdSearchItem {

    @JvmField var id: Int = 0
    @JvmField var name: String? = null
    @JvmField var type: String? = null
    @JvmField var amount: Float = 0f
    @JvmField var min_basket_amount: Float = 0f
    @JvmField var disabled: Boolean = false
    @JvmField var validFrom: Date? = null
    @JvmField var validUntil: Date? = null
    @JvmField var valid_from: Date? = null
    @JvmField var valid_until: Date? = null

    @JvmField var details: String? = null
    @JvmField var description: String? = null
    @JvmField var condition: String? = null
    var isLastItem: Boolean = false

    override fun isAvailable(): Boolean {
        return !disabled
    }

    override fun setSelected(selected: Boolean) {

    }

    override fun isSelected(): Boolean {
        return false
    }

    override fun getHint(): String? {
        return null
    }

    /**
     * Both camelCase and snake_case date fields exist, and the camelCase one wins when both are
     * set.
     */
    fun getValidFrom(): Date? {
        return validFrom ?: valid_from
    }

    fun getValidUntil(): Date? {
        return validUntil ?: valid_until
    }

    override fun getBonusType(): Int {
        return bonusType
    }

    override fun setBonusType(bonusType: Int) {
        this.bonusType = bonusType
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The exact-class check means a subclass instance never equals a plain Bonus that has the
        // same id.
        if (other == null || javaClass != other.javaClass) {
            return false
        }

        val bonus = other as Bonus?

        return id == bonus!!.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun getStringForSearch(): String? {
        return name
    }

    override fun getStringForView(): String {
        // toInt drops the fraction without rounding, so 49.9 shows as "49".
        return amount.toInt().toString() + ""
    }

}
