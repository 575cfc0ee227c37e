/*
 * Adds one Throwable to another's suppressed list through reflection, looking up addSuppressed
 * once when SuppressedMethodHolder first initialises; if no matching method exists, addSuppressed
 * does nothing.
 */
package com.bank

import java.lang.reflect.Method

open class ThrowableSuppressor {

    // Methods looked up reflectively; null when Throwable has no such method
    object SuppressedMethodHolder {
        val addSuppressedMethod: Method?

        init {
            val throwableMethods = Throwable::class.java.methods
            // Matches only the overload taking exactly one Throwable parameter.
            addSuppressedMethod = throwableMethods.firstOrNull {
                it.name == "addSuppressed" && it.parameterTypes.size == 1 && it.parameterTypes[0] == Throwable::class.java
            }
            throwableMethods.firstOrNull { it.name == "getSuppressed" }
        }
    }

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        SuppressedMethodHolder.addSuppressedMethod?.invoke(cause, exception)
    }
}
