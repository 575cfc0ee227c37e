/*
 * Supplies an InteractionCacheStore on each call by casting a value taken from the wrapped core.
 */
package com.bank

import com.reteno.core.b

class CoreDataProvider(val core: b) : Function0<InteractionCacheStore> {
    override fun invoke(): InteractionCacheStore {
        return core.j.g.b() as InteractionCacheStore
    }
}
