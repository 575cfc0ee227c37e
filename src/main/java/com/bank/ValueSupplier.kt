/*
 * Names a no-argument function type returning T; because T is covariant, ValueSupplier<String> is
 * usable as ValueSupplier<Any>.
 */
package com.bank

public interface ValueSupplier<out T> : () -> T
