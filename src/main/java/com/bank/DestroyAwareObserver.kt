/*
 * Lifecycle callbacks whose destroy handling only forwards to the parent.
 */
package com.bank

import androidx.lifecycle.LifecycleOwner

open class DestroyAwareObserver : LifecycleCallbacks() {
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }
}
