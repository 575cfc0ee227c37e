/*
 * Turns org.json trees into plain Kotlin collections and adds a null-returning string lookup.
 */
package com.bank

import org.json.JSONArray
import org.json.JSONObject

// Converts JSON objects and arrays into maps and lists, recursively.
fun Any?.unwrap(): Any? = when (this) {
    is JSONObject -> this.toMap()
    is JSONArray -> {
        // Each element is unwrapped recursively, so [1, {"a":[2]}] becomes a list holding 1 and a
        // map a=[2]. JSONObject.NULL falls through unchanged.
        val out = ArrayList<Any?>()
        for (i in 0 until length()) {
            val value = this.get(i)
            out.add(value.unwrap())
        }
        out
    }
    else -> this
}

/**
 * Returns null only when the key is absent.
 */
fun JSONObject.getStringOrNull(key: String): String? =
    if (has(key)) getString(key) else null

fun JSONObject.toMap(): HashMap<String, Any?> {
    val map = HashMap<String, Any?>()
    for (key in keys()) {
        val value = get(key)
        map[key] = value.unwrap()
    }
    return map
}
