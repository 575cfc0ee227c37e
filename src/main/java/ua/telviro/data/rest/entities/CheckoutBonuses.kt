/*
 * Bonus lists keyed by group; useble reads the "usable" entry, or an empty list when absent.
 */
package ua.telviro.data.rest.entities

class CheckoutBonuses : HashMap<String, List<Bonus>>() {

    val useble: List<Bonus>
        get() = get(USABLE) ?: emptyList()

    companion object {
        private const val USABLE = "usable"
    }
}
