/*
 * Flattens a flow of flows by collecting up to concurrency inner flows at once and sending all
 * their values into one producer channel. collectTo walks the outer flow with a MergeCollector.
 * For each inner flow, the collector takes a permit from one shared CountingSemaphore and suspends
 * while none is free. It then launches a child coroutine in the producer scope, which collects
 * that inner flow into the channel and releases the permit when it ends or fails. produceChannel
 * starts this work in a new producer, and withContext copies the settings with a new context and
 * buffering.
 */
package com.bank

import kotlin.coroutines.CoroutineContext

class ConcurrentFlowMerger<T>(
    @JvmField val concurrency: Int,
    capacity: Int,
    onBufferOverflow: BufferOverflowMode,
    @JvmField val innerFlows: FlowSource<FlowSource<T>>,
    context: CoroutineContext
) : ChannelFlowBase<T>(context, capacity, onBufferOverflow) {

    /**
     * The description holds only the limit, for example "concurrency=4".
     */
    override fun describe(): String {
        return "concurrency=$concurrency"
    }

    override fun collectTo(scope: ProducerChannelScope<in T>, continuation: Continuation2<in Unit>): Any? {
        // touches the semaphore settings before the semaphore is built
        SemaphoreSettings.segmentSize
        // The semaphore starts with concurrency permits free and none taken, so no more than
        // concurrency children hold a permit at once.
        val semaphore = CountingSemaphore(concurrency, 0)
        val sink = ChannelSendingCollector<T>(scope)
        // The caller's job, if there is one, lets each emission check for cancellation before it
        // takes a permit.
        val parentJob = continuation.context[JobHandle.Key]
        val result = innerFlows.collect(MergeCollector(parentJob, semaphore, scope, sink), continuation)
        // The suspension marker is passed back so the caller suspends; any other result means the
        // outer collect returned, and Unit is reported.
        if (result === SuspendMarker.COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    override fun produceChannel(scope: CoroutineScopeHandle): ReceivingChannel<T> {
        val collectBlock = ChannelFlowCollectBlock(this as ChannelFlowBase<Any?>, null)
        val overflow = BufferOverflowMode.SUSPEND
        val start = CoroutineStartMode.DEFAULT
        // The channel takes this flow's capacity with a suspend overflow mode. The producer is
        // started with the default start mode and collectBlock, and the producer itself is
        // returned as the receiving channel.
        val channel = Channels.create(this.capacity, 4, overflow)
        // The producer's context merges the caller's scope with this flow's own context.
        val newContext = ScopeContexts.combine(scope, this.context)
        val producer = ChannelProducer<T>(newContext, channel)
        producer.start(start, producer, collectBlock)
        return producer
    }

    override fun withContext(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflowMode
    ): ChannelFlowBase<T> {
        // Only the context, capacity and overflow mode change; the concurrency and the outer flow
        // carry over.
        return ConcurrentFlowMerger(
            concurrency,
            capacity,
            onBufferOverflow,
            innerFlows,
            context
        )
    }

    /**
     * Receives each inner flow from the outer flow. All four fields are passed to every launched
     * child, so one semaphore counts children across the whole merge.
     */
    class MergeCollector<T>(
        @JvmField val parentJob: JobHandle?,
        @JvmField val semaphore: CountingSemaphore,
        @JvmField val scope: ProducerChannelScope<in T>,
        @JvmField val sink: ChannelSendingCollector<T>
    ) : ValueCollector<FlowSource<T>> {

        override fun emit(value: FlowSource<T>, continuation: Continuation2<in Unit>): Any? {
            return collectFrom(value, continuation)
        }

        /**
         * Emit works as a resumable state machine. On first entry (label 0) it checks for
         * cancellation, saves itself and the inner flow in the frame, sets label 1 and acquires a
         * permit. If the acquire suspends, the later resume re-enters here with a null inner and
         * restores both values from the frame. Once a permit is held, a child is launched and emit
         * returns without waiting for the inner flow.
         */
        fun collectFrom(inner: FlowSource<out T>?, continuation: Continuation2<in Unit>): Any? {
            @CoroutineDebugInfo(c = "kotlinx.coroutines.flow.internal.ChannelFlowMerge\$collectTo\$2", f = "Merge.kt", l = [62], m = "emit")
            class EmitFrame(completion: Continuation2<*>) : ContinuationFrame(completion) {
                var owner: MergeCollector<*>? = null
                var innerFlow: FlowSource<*>? = null
                var result: Any? = null
                var label = 0

                override fun invokeSuspend(result: Any?): Any? {
                    this.result = result
                    // The sign bit marks the frame as resuming, so the next call reuses this frame
                    // instead of wrapping it in a new one. The check below clears the bit again:
                    // label 1 becomes Int.MIN_VALUE + 1 and then returns to 1.
                    label = label or Int.MIN_VALUE
                    return this@MergeCollector.collectFrom(null, this)
                }
            }

            val frame: EmitFrame
            if (continuation is EmitFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label -= Int.MIN_VALUE
                frame = continuation
            } else {
                frame = EmitFrame(continuation)
            }
            val result = frame.result
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            val flow: FlowSource<out T>?
            val collector: MergeCollector<T>
            if (frame.label != 0) {
                if (frame.label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                flow = frame.innerFlow as FlowSource<out T>?
                collector = frame.owner as MergeCollector<T>
                Results.throwOnFailure(result)
            } else {
                Results.throwOnFailure(result)
                val job = parentJob
                // Cancellation throws before acquire is reached, so a cancelled merge takes no
                // permit.
                if (job != null && !job.isActive()) {
                    throw job.cancellationException()
                }
                frame.owner = this
                frame.innerFlow = inner
                frame.label = 1
                if (semaphore.acquire(frame) === suspended) {
                    return suspended
                }
                flow = inner
                collector = this
            }
            val childScope = collector.scope
            val childSemaphore = collector.semaphore
            val childSink = collector.sink
            // The child owns the permit just taken and must release it. Emit returns Unit at once,
            // so the outer flow keeps producing while children run.
            CoroutineBuilders.launch(childScope, null, null, CollectInnerBlock(flow, childSink, childSemaphore, null), 3)
            return Unit
        }

        @CoroutineDebugInfo(c = "kotlinx.coroutines.flow.internal.ChannelFlowMerge\$collectTo\$2\$1", f = "Merge.kt", l = [65], m = "invokeSuspend")
        class CollectInnerBlock<T>(
            @JvmField val innerFlow: FlowSource<out T>?,
            @JvmField val sink: ChannelSendingCollector<T>,
            @JvmField val semaphore: CountingSemaphore,
            completion: Continuation2<*>?
        ) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
            @JvmField
            var label = 0

            /**
             * Each launch gets a fresh copy that holds the same inner flow, sink and semaphore,
             * with the given completion.
             */
            override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> {
                val sink = this.sink
                val semaphore = this.semaphore
                return CollectInnerBlock(innerFlow, sink, semaphore, completion)
            }

            override fun invoke(scope: Any?, completion: Any?): Any? {
                return (create(scope as CoroutineScopeHandle, completion as Continuation2<*>) as CollectInnerBlock<*>).invokeSuspend(Unit)
            }

            /**
             * Collects the inner flow into the channel sink. The permit is released exactly once
             * on every path: when collection finishes at once, when it finishes after a resume,
             * and when it throws. A failing inner flow therefore still frees its slot.
             */
            override fun invokeSuspend(result: Any?): Any? {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                val permits: PermitSemaphore = semaphore
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        Results.throwOnFailure(result)
                    } catch (e: Throwable) {
                        permits.release()
                        throw e
                    }
                } else {
                    Results.throwOnFailure(result)
                    try {
                        val flow = innerFlow
                        val target = sink
                        // The label is set before collecting so that a resume after suspension
                        // takes the state 1 branch.
                        label = 1
                        if (flow!!.collect(target, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        permits.release()
                        throw e
                    }
                }
                permits.release()
                return Unit
            }
        }
    }
}
