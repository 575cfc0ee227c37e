/*
 * Contract for a read-only delegate, so `by` property reads call getValue.
 */
package com.bank

import kotlin.reflect.KProperty

interface ReadOnlyPropertyDelegate<in T, out V> {
    operator fun getValue(thisRef: T, property: KProperty<*>): V
}
