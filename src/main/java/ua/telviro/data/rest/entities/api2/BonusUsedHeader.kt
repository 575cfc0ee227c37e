package ua.telviro.data.rest.entities.api2

/**
 * Header row for used bonuses; equality and hashCode compare only headerName, so same-named
 * headers are equal.
 */
data class BonusUsedHeader(val headerName: String) : BonusItem() {

    // The reported type is fixed; the setter only stores the value in the inherited field.
    override fun getBonusType(): Int = 1

    override fun setBonusType(bonusType: Int) {
        this.bonusType = bonusType
    }
}
