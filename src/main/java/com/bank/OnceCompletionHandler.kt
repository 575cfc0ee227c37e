/*
 * An atomic compare-and-set on a volatile int lets only the first invoke through, even when calls
 * race across threads.
 */
package com.bank

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

// Passes the error on to the handler at most once.
class OnceCompletionHandler(
    val handler: ErrorAndMessengerAdapter
) : ErrorHandlerReceiver() {
    
    /**
     * 0 until the first invoke, then 1; changed only through invokedUpdater.
     */
    @Volatile
    private var `_invoked$volatile` = 0
    
    override fun isOnCancelling() = true
    
    override fun invoke(error: Throwable?) {
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            handler.invoke(error)
        }
    }
    
    companion object {
        /**
         * The name string must match the field exactly, escaped dollar sign included, or
         * newUpdater throws.
         */
        @JvmField
        val invokedUpdater: AtomicIntegerFieldUpdater<OnceCompletionHandler> = AtomicIntegerFieldUpdater.newUpdater(
            OnceCompletionHandler::class.java, 
            "_invoked\$volatile"
        )
    }
}
