package com.bank

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn

/**
 * The view's clicks as a flow; collecting it sets the click listener and stopping the collection
 * removes it.
 */
val View.clicks: Flow<Unit>
    get() = callbackFlow {
        setOnClickListener { trySend(Unit) }
        awaitClose { setOnClickListener(null) }
    }

/** Collects the flow in the owner's lifecycle scope, so it stops when the owner is destroyed. */
fun <T> Flow<T>.launchInLifecycleScope(owner: LifecycleOwner): Job = launchIn(owner.lifecycleScope)
