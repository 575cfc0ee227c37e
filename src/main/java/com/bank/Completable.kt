/*
 * Adds to JobHandle a complete call that returns a Boolean.
 */
package com.bank

public interface Completable : JobHandle {
    fun complete(): Boolean
}
