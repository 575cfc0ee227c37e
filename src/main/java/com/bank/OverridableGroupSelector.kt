/*
 * An identity function over FB1 that returns its descriptor unchanged.
 */
package com.bank

object OverridableGroupSelector: (FB1)->FB1 {

    override fun invoke(descriptor:FB1): FB1 {
        return descriptor
    }
}
