/*
 * Delivers only the first value a LiveData emits to an observer, through a wrapper that
 * unregisters itself right after forwarding.
 */
package ua.telviro.utils.extentions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observe LiveData only one time
 * */

fun <T> LiveData<T>.observeOnce(
    lifecycleOwner: LifecycleOwner,
    observer: Observer<T>
) {
    observe(
        lifecycleOwner,
        object : Observer<T> {
            override fun onChanged(t: T) {
                observer.onChanged(t)
                // Removes the wrapper itself, since the caller's observer was never registered
                // directly.
                removeObserver(this)
            }
        }
    )
}
