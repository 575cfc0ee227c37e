/*
 * Body for a Compose DisposableEffect, so each start of the effect adds the observer again. The
 * returned MapViewLifecycleDisposable gets the same lifecycle and observer pair that was just
 * added.
 */
package com.bank

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import ua.telviro.ui.orders.details.compose.details.views.MapViewLifecycleDisposable

/**
 * Регистрирует LifecycleEventObserver в жизненном цикле и возвращает результат для DisposableEffect.
 */
class LifecycleObserverEffect(
    val lifecycle: Lifecycle,
    val observer: LifecycleEventObserver,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        lifecycle.addObserver(observer)
        return MapViewLifecycleDisposable(lifecycle, observer)
    }
}
