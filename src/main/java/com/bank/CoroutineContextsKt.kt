/*
 * Combines coroutine contexts with special handling for copyable thread-context elements, and
 * finds the coroutine that must save thread state when a continuation resumes. newCoroutineContext
 * builds a child context through mergeContexts. mergeContexts falls back to plain + when neither
 * side holds a copyable element. notifyCoroutineResumed walks up the caller frames to a
 * ThreadLocalCoroutine.
 */
package com.bank

import kotlinx.coroutines.CopyableThreadContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal fun CoroutineContext.mergeContexts(other: CoroutineContext, foldCopies: Boolean): CoroutineContext {
    val leftExists = fold(false) { acc, element -> acc || element is CopyableThreadContextElement<*> }
    val rightExists = other.fold(false) { acc, element -> acc || element is CopyableThreadContextElement<*> }
    // Do we have something to copy left-hand side elements into thread-local or right-hand side?
    if (!leftExists && !rightExists)
        return this + other
    var folded = other
    // For each left element, a copyable element whose key is also in folded is merged with the
    // right one via mergeForChild, and that key is removed from folded so it is not handled again
    // below.
    val result = fold<CoroutineContext>(EmptyCoroutineContext) { result, originalElement ->
        var element = originalElement
        if (element is CopyableThreadContextElement<*>) {
            val beingUpdated = folded
            // Will we be updating an existing element in `other`?
            val updated = beingUpdated.fold<CoroutineContext>(EmptyCoroutineContext) { out, inElement ->
                if (inElement is CopyableThreadContextElement<*>) {
                    if (inElement.key === element.key) {
                        folded = folded.minusKey(element.key) // changing folded here!
                        return@fold out + @Suppress("UNCHECKED_CAST") (element as CopyableThreadContextElement<Any?>).mergeForChild(inElement)
                    }
                }
                out + inElement
            }
            val mergedElement = if (foldCopies) element.copyForChild() else element
            // updated is added after mergedElement, so when keys match the merged element replaces
            // the left-hand copy.
            result + mergedElement + updated
        } else {
            result + element
        }
    }
    // Right-hand copyable elements with no left counterpart are still left in folded, and each
    // gets its own child copy.
    if (rightExists) {
        folded = folded.fold<CoroutineContext>(EmptyCoroutineContext) { out, element ->
            if (element is CopyableThreadContextElement<*>) out + element.copyForChild() else out + element
        }
    }
    // folded is added last, so right-hand elements win over left ones that have the same key.
    return result + folded
}

fun CoroutineScope.newCoroutineContext(context: CoroutineContext): CoroutineContext {
    val combined = coroutineContext.mergeContexts(context, foldCopies = true)
    // A context without an interceptor gets Dispatchers.Default. The identity check skips the
    // addition when combined is already exactly Dispatchers.Default.
    return if (combined !== Dispatchers.Default && combined[ContinuationInterceptor] == null)
        combined + Dispatchers.Default else combined
}

internal fun Continuation<*>.notifyCoroutineResumed(
    context: CoroutineContext,
    value: Any?
): ThreadLocalCoroutine<*>? {
    if (this !is CallerFrame) return null
    if (context[SelfKeyedContextElement] == null) return null
    var threadLocalCoroutine: ThreadLocalCoroutine<*>? = null
    // The walk ends at a DebugFrame, at a frame with no caller, or at the first
    // ThreadLocalCoroutine. Only the last case gives a non-null result.
    var parent: CallerFrame = this

    // Walk up the caller frames until a coroutine that keeps thread state is found
    while (parent !is DebugFrame) {
        parent = parent.callerFrame ?: break

        if (parent is ThreadLocalCoroutine<*>) {
            threadLocalCoroutine = parent
            break
        }
    }
    threadLocalCoroutine ?: return null
    // The state is saved before returning, so the caller gets a coroutine that already holds this
    // context and value.
    threadLocalCoroutine.saveThreadContext(context, value)
    return threadLocalCoroutine
}
