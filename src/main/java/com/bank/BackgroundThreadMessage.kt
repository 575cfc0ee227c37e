/*
 * Builds, only when invoked, a wrong-thread message naming the current thread.
 */
package com.bank

private object BackgroundThreadMessage : Function0<String> {
    override fun invoke(): String = "Must be called on a background thread, " +
            "was called on ${FirebaseThreadSupport.threadNameProvider.currentName}."
}
