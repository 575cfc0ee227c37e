/*
 * Formats a map entry as "key=value", showing primitive and object arrays by their contents rather
 * than by identity, so an IntArray of 1 and 2 under key "k" gives "k=[1, 2]".
 */
package com.bank

object MapValueFormatter : (Map.Entry<String, Any>) -> String {

    override fun invoke(entry: Map.Entry<String, Any>): String = "${entry.key}=${
        when (val value = entry.value) {
            is BooleanArray -> value.contentToString()
            is CharArray -> value.contentToString()
            is ByteArray -> value.contentToString()
            is ShortArray -> value.contentToString()
            is IntArray -> value.contentToString()
            is FloatArray -> value.contentToString()
            is LongArray -> value.contentToString()
            is DoubleArray -> value.contentToString()
            is Array<*> -> value.contentToString()
            else -> value.toString()
        }
    }"
}
