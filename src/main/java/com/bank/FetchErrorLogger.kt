/*
 * Suspend lambda that logs a failed remote-config fetch. invoke calls create, which builds a copy
 * holding the String argument in message, and runs invokeSuspend on that copy. invokeSuspend
 * rethrows a failed result; otherwise it writes the stored message to the error log under the
 * SessionConfigFetcher tag and returns Unit.
 */
package com.bank

import android.util.Log
import kotlin.coroutines.Continuation

class FetchErrorLogger(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion), Function2<String, Continuation<Any?>, Any?> {
	var message: Any? = null

	constructor() : this(0, null) {
		throw NullPointerException()
	}

	override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
		// A fresh instance per call keeps each message separate from any other invocation.
		val d1 = FetchErrorLogger(2, completion as Continuation<Any?>)
		d1.message = value
		return d1 as Continuation<Unit>
	}

	override fun invoke(p1: String, p2: Continuation<Any?>): Any? {
		return (create(p1, p2) as FetchErrorLogger).invokeSuspend(Unit)
	}

	override fun invokeSuspend(result: Any?): Any? {
		ResultChecks.throwOnFailure(result)
		Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + this.message as String?)
		return Unit
	}
}
