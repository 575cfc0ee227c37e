/*
 * Result of a DisposableEffect that unregisters a lifecycle observer when the effect leaves
 * composition or restarts, so events stop reaching it.
 */
package ua.telviro.ui.orders.details.compose.details.views

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class MapViewLifecycleDisposable(private val lifecycle : Lifecycle, private val observer: LifecycleEventObserver) : DisposableEffectResult {
        override fun dispose() {
            lifecycle.removeObserver(observer)
        }
    }
