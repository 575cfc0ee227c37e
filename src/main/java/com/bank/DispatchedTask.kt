/*
 * Base for a coroutine that is its own job, continuation and scope. It links to the parent job
 * found in the context it is given, adds itself to that context, and turns the final state into an
 * onSuccess or onCancellation call. startCoroutine launches the body in one of four start modes.
 * resumeWith passes each result through updateState before afterCompletion runs.
 */
package com.bank

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletionHandlerException

@ApiMarker
abstract class DispatchedTask<T>(
    context: CoroutineContext,
    active: Boolean
) : Job2(active), Continuation2<T>, Scope {

    init {
        // The parent is looked up in the incoming context, before this task is added to it below.
        initParentJob(context[JobElement.Key])
    }

    final override val context = context.plus(this)

    final override val coroutineContext: CoroutineContext get() = context

    final override fun nameString(): String = "${javaClass.simpleName} was cancelled"

    final override fun handleOnCompletionException(exception: CompletionHandlerException) {
        CoroutineExceptions.handleCoroutineException(context, exception)
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onResultObject(item: Any?) {
        if (item is CompletedExceptionally) {
            // A nonzero handled flag, read through the updater, reaches onCancellation as handled
            // = true.
            onCancellation(item.exception, CompletedExceptionally.handledUpdater.get(item) != 0)
        } else {
            onSuccess(item as T)
        }
    }

    open fun onSuccess(item: T) {}

    /**
     * Called when this [DispatchedTask] completed with [cause]; [handled] tells whether
     * the exception was already handled.
     */
    open fun onCancellation(cause: Throwable, handled: Boolean) {}

    /** Starts [action] with [receiver] and this task as completion, in the way [start] asks for. */
    fun startCoroutine(start: StartMode, receiver: DispatchedTask<*>, action: (Any?, Continuation2<T>) -> Any) {
        when (start) {
            StartMode.DEFAULT -> CoroutineLauncher.runCoroutine(action, receiver, this)
            StartMode.ATOMIC -> {
                // ATOMIC creates the coroutine without interception, then intercepts it and
                // resumes it with Unit.
                createCoroutineUnintercepted(receiver, this, action).intercepted().resumeWith(Unit)
            }
            StartMode.UNDISPATCHED -> {
                val value = try {
                    // UNDISPATCHED runs the body at once on the calling thread. The thread context
                    // is entered before the body and restored after it, even if the body throws,
                    // and any throw is delivered as a failed result.
                    val oldValue = context.enterThreadContext(null)
                    try {
                        if (action !is ContinuationBase) {
                            action.startCoroutineUninterceptedOrReturn(receiver, this)
                        } else {
                            action(receiver, this)
                        }
                    } finally {
                        context.restoreThreadContext(oldValue)
                    }
                } catch (e: Throwable) {
                    resumeWith(ResultFailure.create(e))
                    return
                }
                // If the body suspended, a later resumeWith delivers the value; otherwise it is
                // delivered here.
                if (value !== SuspendMarker.COROUTINE_SUSPENDED) {
                    resumeWith(value)
                }
            }
            // LAZY starts nothing here.
            StartMode.LAZY -> {}
        }
    }

    final override fun resumeWith(result: Any) {
        // A failure is wrapped in CompletedExceptionally with handled false, so onResultObject
        // later routes it to onCancellation instead of onSuccess.
        val result = ResultValue.exceptionOrNull(result)?.let { CompletedExceptionally(it, false) } ?: result
        val notification = updateState(result)
        // On COMPLETING_RETRY the method returns without calling afterCompletion.
        if (notification === ChannelFlowEmit.COMPLETING_RETRY) return
        afterCompletion(notification)
    }

}
