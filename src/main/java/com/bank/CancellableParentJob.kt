/*
 * Adds to CoroutineJob one internal-API method that returns a java.util.concurrent
 * CancellationException.
 */
package com.bank

import java.util.concurrent.CancellationException

@ApiMarker
@InternalApi
public interface CancellableParentJob : CoroutineJob {
    @InternalApi
    public fun getChildCancellationCause(): CancellationException
}
