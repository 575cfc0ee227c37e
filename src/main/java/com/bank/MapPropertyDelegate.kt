/*
 * Reads a delegated property from its PropertyHolder's values at this delegate's index. thisRef
 * must be a PropertyHolder.
 */
package com.bank

import kotlin.reflect.KProperty

class MapPropertyDelegate<K, V, T : V>(index: Int) : PropertyHolder.Delegate<K, V, T>(index), ReadOnlyPropertyDelegate {

    public override fun getValue(thisRef: Any?, property: KProperty<*>): Any? = (thisRef as PropertyHolder).values()[index]
}
