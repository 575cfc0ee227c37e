/*
 * Implements RandomAdapter on the calling thread's ThreadLocalRandom; nextLongInRange and
 * nextLongBelowLimit both return values from 0 to 9999.
 */
package com.bank

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class RandomNumberGenerator : RandomAdapter() {
    override fun getRandom(): Random
            = ThreadLocalRandom.current()

    /**
     * until is exclusive and must be greater than from, or nextInt throws
     * IllegalArgumentException.
     */
    override fun nextInt2(from: Int, until: Int): Int
            = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLongInRange(): Long
            = ThreadLocalRandom.current().nextLong(0, 10000)

    override fun nextLongBelowLimit(): Long
            = ThreadLocalRandom.current().nextLong(10000)
}
