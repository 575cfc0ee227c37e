/*
 * Declares a disposable handle that exposes a parent Job and receives the parent's cancellation
 * cause through childCancelled.
 */
package com.bank

import kotlinx.coroutines.Job

@ObsoleteCoroutinesApi
@ScreenAnnotation
public interface ChildCancellationHandler : DisposableHandle {
    @ScreenAnnotation
    public fun childCancelled(parentCause: Throwable): Boolean

    /**
     * Returns parent job.
     */
    public val parent: Job?
}
