/*
 * Adapts DispatchedTask to ValueSource: fetchValue suspends on awaitResult and returns that result
 * cast to T.
 */
package com.bank

import kotlin.coroutines.CoroutineContext

public open class AwaitableCollector<T>(context: CoroutineContext, initParentJob: Boolean) :
   DispatchedTask<T>(context, initParentJob),
   ValueSource<T> {
   override suspend fun fetchValue(): T {
      return this.awaitResult() as T
   }
}
