/*
 * Builds a coroutine channel from a requested capacity and overflow policy. It picks either a
 * buffered channel whose senders suspend or a conflated variant that applies the overflow policy.
 */
package com.bank

object ChannelFactory {
    @Suppress("FunctionName")
    fun <E> Channel(
        capacity: Int = Channel.RENDEZVOUS,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): Channel<E> =
        when (capacity) {
            Channel.RENDEZVOUS -> {
                if (onBufferOverflow == BufferOverflow.SUSPEND) {
                    BufferedChannel(Channel.RENDEZVOUS, null)
                } else {
                    // A rendezvous channel with a policy other than SUSPEND becomes a one-slot
                    // channel with that policy, so with DROP_OLDEST only the newest element is
                    // kept.
                    ConflatedBufferedChannel(1, onBufferOverflow, null)
                }
            }

            Channel.CONFLATED -> {
                // CONFLATED accepts only the default SUSPEND, and require throws
                // IllegalArgumentException otherwise, yet the channel it builds always drops the
                // oldest element.
                require(onBufferOverflow == BufferOverflow.SUSPEND) {
                    "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                }
                ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST, null)
            }

            Channel.UNLIMITED -> BufferedChannel(Channel.UNLIMITED, null)

            Channel.BUFFERED -> {
                if (onBufferOverflow == BufferOverflow.SUSPEND) {
                    BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY, null)
                } else {
                    // BUFFERED keeps the default capacity only when senders suspend, and any other
                    // policy shrinks it to one slot.
                    ConflatedBufferedChannel(1, onBufferOverflow, null)
                }
            }

            else -> {
                if (onBufferOverflow == BufferOverflow.SUSPEND) {
                    // An explicit capacity keeps its size under either policy.
                    BufferedChannel(capacity, null)
                } else {
                    ConflatedBufferedChannel(capacity, onBufferOverflow, null)
                }
            }
        }
}
