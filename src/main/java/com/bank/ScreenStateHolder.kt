/*
 * Sealed base for holders that each expose a state of type IB0.
 */
package com.bank

internal sealed class ScreenStateHolder {
    abstract val state: IB0
}
