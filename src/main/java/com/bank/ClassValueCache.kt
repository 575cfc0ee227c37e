package com.bank

/**
 * Gives each Class its own empty ValueMap, created on first lookup and cached by ClassValue.
 */
class ClassValueCache<T> : ClassValue<ValueMap<T>>() {
    override fun computeValue(type: Class<*>) = ValueMap<T>()
}
