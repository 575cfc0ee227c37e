/*
 * A readable property that can also be called as a function, exposing its delegate object and a
 * typed getter.
 */
package com.bank

public interface PropertyDelegate<out V> : kotlin.reflect.KProperty<V>, () -> V {
   public fun get(): V

   public val delegate: Any?

   public abstract override val getter: Getter<V>

   public interface Getter<out V> : kotlin.reflect.KProperty.Getter<V>, () -> V {
   }
}
