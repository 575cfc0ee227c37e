/*
 * Returns true only when the current thread name has the Firebase background-thread prefix.
 */
package com.bank

class BackgroundThreadCheck(private val receiver: ThreadNameProvider) : () -> Boolean {
    override fun invoke(): Boolean =
        receiver.currentThreadName().startsWith("Firebase Background Thread #")
}
