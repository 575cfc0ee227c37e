/*
 * Pins Pluralizer's choice among three forms. A last digit of 1 takes the one form, 3 the few
 * form, and 5 or 0 the many form. Endings 11, 12 and 14 take the many form, even past 100.
 */
package ua.telviro.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class PluralizerTest {
    // forms as the app's plural arrays order them: many, one, few
    private val days = Pluralizer(arrayOf("днів", "день", "дні"))

    @Test
    fun lastDigitPicksTheForm() {
        assertEquals("1 день", days.getPlural(1))
        assertEquals("3 дні", days.getPlural(3))
        assertEquals("5 днів", days.getPlural(5))
        assertEquals("21 день", days.getPlural(21))
        assertEquals("100 днів", days.getPlural(100))
    }

    @Test
    fun teensTakeTheFirstForm() {
        assertEquals("11 днів", days.getPlural(11))
        assertEquals("14 днів", days.getPlural(14))
        assertEquals("112 днів", days.getPlural(112))
        // In the format, argument 1 is the count and argument 2 the word.
        assertEquals("днів: 12", days.getPlural(12, "%2\$s: %1\$d"))
    }
}
