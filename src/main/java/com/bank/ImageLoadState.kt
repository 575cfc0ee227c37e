package com.bank

import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * Holds a loaded [LoadResult] or a loading error as observable Compose state.
 */
@Stable
class ImageLoadState : ObservableChargeState {
    /**
     * The scope is created per instance, once, at construction.
     */
    val scope = ScopeFactory.create()

    /** The loaded result, or null while none is set. */
    val result = mutableStateOf<LoadResult?>(null)

    /** The loading error, or null while none is set. */
    val error = mutableStateOf<Throwable?>(null)

    /** True while neither a result nor an error is set. */
    val isLoading: State<Boolean> = derivedStateOf { result.value == null && error.value == null }

    /** True once a result or an error is set. */
    val isFinished: State<Boolean> = derivedStateOf { result.value != null || error.value != null }

    /** True if an error is set. */
    val hasError: State<Boolean> = derivedStateOf { error.value != null }

    /** True if a [LoadResult] is set. */
    val hasResult: State<Boolean> = derivedStateOf { result.value != null }

    /**
     * Exposes only the result; an error alone leaves this null.
     */
    override val value: Any? get() = result.value
}
