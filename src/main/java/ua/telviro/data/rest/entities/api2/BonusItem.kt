/*
 * Base for bonus entries; subclasses implement the IBonusType accessors over the protected
 * bonusType, default 0.
 */
package ua.telviro.data.rest.entities.api2

import ua.telviro.ui.profile.bonuses.IBonusType

abstract class BonusItem : IBonusType {
    @JvmField
    protected var bonusType: Int = 0

    abstract override fun getBonusType(): Int

    abstract override fun setBonusType(bonusType: Int)
}
