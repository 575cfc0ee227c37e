/*
 * Bonus groups keyed by status, with accessors that return an empty list when a group is absent.
 */
package ua.telviro.data.rest.entities

import com.google.gson.annotations.SerializedName

class AllBonuses {

    /**
     * Gson fills this field from the hyphenated JSON key.
     */
    @SerializedName("available-amount")
    var availableAmount: Int = 0

    var items = HashMap<String, List<Bonus>>()

    val used: List<Bonus>
        get() = items[USED] ?: ArrayList()

    val available: List<Bonus>
        get() = items[AVAILABLE] ?: ArrayList()

    val possible: List<Bonus>
        get() = items[POSSIBLE] ?: ArrayList()

    /**
     * Resets to the empty state, after which every accessor returns an empty list and the amount
     * is 0.
     */
    fun clear() {
        items.clear()
        availableAmount = 0
    }

    companion object {

        private const val USED = "used"
        private const val AVAILABLE = "available"
        private const val POSSIBLE = "possible"
    }
}
