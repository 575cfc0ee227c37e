/*
 * Country-code helpers; isUkraine treats a missing country as Ukraine, so isUkraine(null) is true.
 */
package ua.telviro.ui.address

class CountryUtils {
    companion object {
        private const val UKRAINE = "ua"
        const val POLAND = "pl"

        fun isUkraine(country: String?): Boolean {
            return country == null || country == UKRAINE
        }
    }
}
