package ua.telviro.data.rest.entities.api2

import ua.telviro.ui.profile.bonuses.IBonusType

/**
 * Header row for usable bonuses; as a data class, equality and hashCode depend only on headerName,
 * not on the inherited bonusType.
 */
data class BonusUsableHeader(val headerName: String) : BonusItem(), IBonusType {

    // The reported type is fixed; the setter only stores the value in the inherited field.
    override fun getBonusType(): Int = 0

    override fun setBonusType(bonusType: Int) {
        this.bonusType = bonusType
    }
}
