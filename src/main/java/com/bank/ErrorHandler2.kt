/*
 * Single-method interface. Each implementer defines what release() does.
 */
package com.bank

public interface ErrorHandler2 {
    public fun release()
}
