/*
 * Forwards the random calls to a wrapped java.util.Random.
 */
package com.bank

import java.util.Random

abstract class RandomAdapter : ContactColorIndex() {
    abstract val random: Random
    public override fun nextBits(bits: Int): Int {
        // Keeps the top bits of a random int. The mask (-bits shr 31) is 0 when bits is 0, where
        // ushr(32) would shift nothing, so that case returns 0.
        return this.random.nextInt().ushr(32 - bits) and (-bits shr 31)
    }

    public override fun nextInt(): Int {
        return this.random.nextInt()
    }

    public override fun nextInt(until: Int): Int {
        return this.random.nextInt(until)
    }

    public override fun nextLong(): Long {
        return this.random.nextLong()
    }

    public override fun nextFloat(): Float {
        return this.random.nextFloat()
    }
}
