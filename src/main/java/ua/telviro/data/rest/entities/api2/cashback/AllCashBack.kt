/*
 * Groups the cashback accounts keyed by string, the conditions and the withdraw details.
 */
package ua.telviro.data.rest.entities.api2.cashback

import java.util.HashMap

data class AllCashBack(
    val accounts: HashMap<String, UserAccount>,
    val conditions: List<Condition>,
    val withdraw: Withdraw
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it; it starts at
     * CARD_NOT_SELECTED.
     */
    var cardId: Int = CARD_NOT_SELECTED

    companion object {
        const val CARD_NOT_SELECTED = -1
    }
}
