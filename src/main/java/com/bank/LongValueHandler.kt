/*
 * Passes each timeMs, with the fixed startCycle, to owner.advanceFrame.
 */
package com.bank

class LongValueHandler(
    val owner: ProgressAnimationState,
    val startCycle: Int
) : (Long) -> Unit {
    override operator fun invoke(timeMs: Long) = owner.advanceFrame(startCycle, timeMs)
}
