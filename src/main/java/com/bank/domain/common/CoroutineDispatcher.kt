/*
 * Supplies main, IO and default coroutine contexts, each lazily taken from Dispatchers; open
 * members let subclasses substitute them.
 */
package com.bank.domain.common

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

open class CoroutineDispatcher {

    open val main: CoroutineContext by lazy { Dispatchers.Main }

    open val io: CoroutineContext by lazy { Dispatchers.IO }

    open val default: CoroutineContext by lazy { Dispatchers.Default }
}
