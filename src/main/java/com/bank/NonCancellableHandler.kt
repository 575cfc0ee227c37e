/*
 * Completable job that answers false to cancelsParent for every cause.
 */
package com.bank

class NonCancellableHandler(deferred: Deferred) : ScopedCompletableJob(deferred) {
    override fun cancelsParent(cause: Throwable): Boolean = false
}
