package com.bank

import kotlin.reflect.KProperty

/**
 * Реализация делегированного свойства, которая позволяет устанавливать хуки до изменения значения.
 */
abstract class ObservableProperty<V : Any?> : TypedBinding<Any?, V> {

    /**
     * Starts as null cast to V; for a non-null V, reading before the first set returns null
     * anyway.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    var value: V = null as V

    constructor() {
        // This constructor always throws, so subclasses must call the Int one.
        throw NullPointerException()
    }

    /**
     * The argument is not used; it only selects the constructor that does not throw.
     */
    constructor(ignored: Int)

    final override operator fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return this.value
    }

    /**
     * Метод вызывается из [setValue] перед присвоением нового значения
     */
    open fun afterChange(property: KProperty<*>) {
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        // The hook runs before assignment, so value still holds the old value inside afterChange.
        this.afterChange(property)
        this.value = value
    }

    final override fun toString(): String {
        return "ObservableProperty(value=$value)"
    }
}
