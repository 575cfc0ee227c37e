/*
 * Singleton job element that always reports itself active and never completed. It ignores cancel
 * and refuses to join, start or give a cancellation cause.
 */
package com.bank

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement

public object NonCancellableJob : AbstractCoroutineContextElement(Deferred.Key), Deferred {
    public override val isActive: Boolean get() = true
    public override val isCompleted: Boolean get() = false

    /**
     * Throws because an always-active job has no cancellation cause.
     */
    @ObsoleteCoroutinesApi
    override fun getCancellationException(): CancellationException =
        throw IllegalStateException("This job is always active")

    /**
     * Throws instead of suspending forever on a job that never completes.
     */
    @ObsoleteCoroutinesApi
    override suspend fun join() =
        throw UnsupportedOperationException("This job is always active")

    override val children: Sequence<Deferred> get() = emptySequence()
    /**
     * Records no child and returns the shared NonDisposableHandle.
     */
    @ObsoleteCoroutinesApi
    override fun attachChild(child: Job2): ChildCancellationHandler = NonDisposableHandle
    @ObsoleteCoroutinesApi
    override fun cancel(cause: CancellationException?) {}
    /**
     * Never stores or invokes completion handlers and just returns the shared handle.
     */
    @ObsoleteCoroutinesApi
    override fun invokeOnCompletion(onCancelling: Boolean, invokeImmediately: Boolean, handler: ErrorAndMessengerAdapter): DisposableHandle =
        NonDisposableHandle
    @ObsoleteCoroutinesApi
    override fun invokeOnCompletion(handler: (Throwable?) -> Unit): DisposableHandle = NonDisposableHandle
    /**
     * Returns false because the job is already active.
     */
    @ObsoleteCoroutinesApi
    override fun start(): Boolean = false

    override fun toString(): String = "NonCancellable"
}
