/*
 * Swappable per-class map factory; by default it ignores the class and returns a new
 * ConcurrentHashMap.
 */
package com.bank

import java.util.concurrent.ConcurrentHashMap

internal var valueFactory: (Class<*>) -> MutableMap<Any, Any> = { ConcurrentHashMap() }
