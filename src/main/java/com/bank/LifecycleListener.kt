/*
 * Declares three callbacks, onStart, onStop and onDestroy, for implementers to override.
 */
package com.bank

interface LifecycleListener {
    fun onStart()

    fun onStop()

    fun onDestroy()
}
