/*
 * Memberless interface whose companion keeps one private empty implementation.
 */
package com.bank

interface Defaults3 {

    companion object Holder {
        private val DEFAULT_HOLDER = object : Defaults3 {}
    }
}
