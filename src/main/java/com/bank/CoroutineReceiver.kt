/*
 * Declares a coroutine result receiver: plain resume, tryResume with a token that reports success,
 * and a context.
 */
package com.bank

import kotlin.coroutines.CoroutineContext

@ScreenAnnotation
interface CoroutineReceiver<R> {
	fun resume(value: Any?)
	fun tryResume(value: Any, token: Any?): Boolean
	val context: CoroutineContext
}
