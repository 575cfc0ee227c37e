package ua.telviro.utils

import java.util.LinkedHashMap

/**
 * A map that keeps at most maxSize entries: after an insertion that goes past the limit, the
 * entry inserted earliest is dropped.
 */
class LimitSizeHashMap<K, V>(private val maxSize: Int) : LinkedHashMap<K, V>() {

    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
}
