/*
 * Models a flag mask as a singleton state: NoFlags yields zero, AllFlags yields a reduced mask.
 */
package com.bank

abstract class BitFlagState {

    final override fun toString(): String {
        // Each object prints as its own name, such as NoFlags.
        return this.javaClass.simpleName
    }

    abstract fun flags(): Int

    object NoFlags : BitFlagState() {
        override fun flags() = 0
    }

    object AllFlags : BitFlagState() {
        // Every flag except FLAGS_A and FLAGS_B.
        override fun flags() = (FlagMasks.ALL_FLAGS and (FlagMasks.FLAGS_A or FlagMasks.FLAGS_B).inv())
    }
}
