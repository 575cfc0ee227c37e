/*
 * Marker interface with one shared Impl instance, exposed to Java as a static field.
 */
package com.bank

interface ConstantsHolder {

    companion object Constants {
        @JvmField
        val instance: Impl = Impl()

        class Impl : ConstantsHolder
    }
}
