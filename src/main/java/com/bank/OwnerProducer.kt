/*
 * Returns the given ErrorFragment each time it is invoked, for callers that need an owner.
 */
package com.bank

class OwnerProducer(val fragment: ErrorFragment):Function0<Any> {
    override fun invoke(): Any {
        return fragment
    }
}
