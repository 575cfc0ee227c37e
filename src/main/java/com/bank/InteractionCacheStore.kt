/*
 * Wraps an InteractionStore; TAG holds the simple class name as a Java static field.
 */
package com.bank

public class InteractionCacheStore(val interactionManager: InteractionStore) {

    public companion object {
        @JvmField
        val TAG: String = InteractionCacheStore::class.java.simpleName
    }
}
