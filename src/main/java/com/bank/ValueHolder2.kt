package com.bank

/**
 * A [BroadcastFlow] that also exposes its current value.
 */
public interface ValueHolder2<out T : Any> : BroadcastFlow<T> {
    /**
     * The current value.
     */
    public val value: T
}
