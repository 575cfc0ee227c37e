/*
 * Lets a frame point to an optional caller frame, forming a chain.
 */
package com.bank

internal interface CallerFrame {
    val callerFrame: CallerFrame?
}
