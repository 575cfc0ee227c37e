/*
 * Formats numbers for display: whole values with space-separated thousands, and counts shortened
 * with k, M, G, T, P or E suffixes.
 */
package ua.telviro.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.TreeMap

object NumbersUtils {

    @JvmStatic
    fun thousandsAndMillionFormat(value: Int): String = thousandsAndMillionFormat(value.toLong())

    @JvmStatic
    fun setThousandsSeparator(price: Float): String {
        // The fraction is dropped before formatting: 1234567.8 gives "1 234 567".
        return thousandsFormatter.format(price.toLong())
    }

    private val thousandsFormatter: DecimalFormat = run {
        val dfs = DecimalFormatSymbols.getInstance()
        dfs.groupingSeparator = ' '
        DecimalFormat("###,###.##", dfs)
    }

    @JvmStatic
    fun thousandsAndMillionFormat(value: Long): String {
        //Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        if (value == java.lang.Long.MIN_VALUE) return thousandsAndMillionFormat(java.lang.Long.MIN_VALUE + 1)
        if (value < 0) return "-" + thousandsAndMillionFormat(-value)
        if (value < 1000) return value.toString() //deal with easy case

        // floorEntry picks the largest suffix not above the value; values of 1000 or more always
        // find one.
        val e = suffixes.floorEntry(value)
        if (e == null) return value.toString()
        val divideBy = e.key
        val suffix = e.value

        // truncated is the shown number times ten: 1500 gives 15 and "1.5k", 2000 gives 20 and
        // "2k", and 150000 gives 1500, which is past 100, so "150k" with no decimal.
        val truncated = value / (divideBy / 10) //the number part of the output times 10
        val hasDecimal = truncated < 100 && truncated / 10.0 != (truncated / 10).toDouble()
        return if (hasDecimal)
            (truncated / 10.0).toString() + suffix
        else
            "${truncated / 10}$suffix"
    }

    private val suffixes = TreeMap<Long, String>()

    init {
        suffixes[1000L] = "k"
        suffixes[1000L * 1000] = "M"
        suffixes[1000L * 1000 * 1000] = "G"
        suffixes[1000L * 1000 * 1000 * 1000] = "T"
        suffixes[1000L * 1000 * 1000 * 1000 * 1000] = "P"
        suffixes[1000L * 1000 * 1000 * 1000 * 1000 * 1000] = "E"
    }


}
