/*
 * Builds a new error message on each call, naming the thread reported by FirebaseThreadSupport's
 * threadNameProvider at that moment.
 */
package com.bank

private object BlockingThreadMessage : () -> String {
    override fun invoke(): String =
        "Must be called on a blocking thread, was called on " +
                "${FirebaseThreadSupport.threadNameProvider.currentThreadName()}."
}
