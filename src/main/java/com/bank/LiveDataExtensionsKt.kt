/*
 * Feeds a Flow into a MediatorLiveData. The flow becomes LiveData, and each value is copied into
 * the mediator through an unchecked cast.
 */
package com.bank

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
inline fun <T> MediatorLiveData<T>.addFlowSource(
    source: Flow<T>
) =
    addSource(
        source.asLiveData(), FunctionObserver { value = it as T }
    )
