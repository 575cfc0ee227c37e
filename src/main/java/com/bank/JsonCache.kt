/*
 * Holds one process-wide concurrent map from string keys to JSON objects; ConcurrentHashMap
 * rejects null keys and values.
 */
package com.bank

import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

object JsonCache {
    val cache = ConcurrentHashMap<String, JSONObject>()
}
