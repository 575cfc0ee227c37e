/*
 * Replaces main, io and default with Dispatchers.Unconfined, so coroutines started on any of them
 * begin on the calling thread. The base class's lazy values are never read.
 */
package com.bank.domain.common

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

class TestCoroutineDispatcher : CoroutineDispatcher() {
    private val mainContext: CoroutineContext = Dispatchers.Unconfined
    private val ioContext = mainContext
    private val defaultContext = ioContext

    override val main: CoroutineContext
        get() = mainContext

    override val io: CoroutineContext
        get() = ioContext

    override val default: CoroutineContext
        get() = defaultContext
}
