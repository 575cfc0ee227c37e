package com.bank

/** Continuation of [BufferedChannel.receiveCatchingOnNoWaiterSuspend], called without a segment. */
internal class ReceiveCatchingContinuation2<E>(
    private val channel: BufferedChannel<E>
) {
    /**
     * Passes null and zero arguments because this continuation holds no segment state.
     */
    suspend fun invokeSuspend(): ChannelResult<E> =
        channel.receiveCatchingOnNoWaiterSuspend(null, 0, 0L)
}
