/*
 * Builds, only when invoked, the error text for a call made on the main thread, naming the current
 * thread. INSTANCE is a shared instance.
 */
package com.bank

import kotlin.jvm.internal.Lambda

class MainThreadErrorMessage : Lambda<String>(0), Function0<String> {

    override fun invoke(): String {
        return "Must not be called on a main thread, was called on " + FirebaseThreadSupport.currentThreadName() + "."
    }

    companion object {
        @JvmField
        val INSTANCE = MainThreadErrorMessage()
    }
}
