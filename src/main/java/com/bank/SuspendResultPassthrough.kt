/*
 * Rethrows a failed result; otherwise returns the resumed value unchanged.
 */
package com.bank

class SuspendResultPassthrough(completion: Continuation2<Any?>) : SuspendLambda2(completion) {
	override fun invokeSuspend(result: Any?): Any? {
		ResultUtils.throwOnFailure(result)
		return result
	}
}
