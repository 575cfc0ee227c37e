/*
 * Dispatcher singleton that sends every runnable to the shared CoroutineDispatcher3.scheduler.
 * dispatch and dispatchYield differ only in the third flag passed to the scheduler.
 * limitedParallelism validates the requested limit before choosing a dispatcher.
 */
package com.bank

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

public object IoDispatcher : CoroutineDispatcher2() {
   override fun dispatch(context: CoroutineContext, runnable: Runnable) {
      CoroutineDispatcher3.scheduler.dispatch(runnable, true, false)
   }

   @ScreenAnnotation
   override fun dispatchYield(context: CoroutineContext, runnable: Runnable) {
      CoroutineDispatcher3.scheduler.dispatch(runnable, true, true)
   }

   override fun limitedParallelism(i: Int, s: String?): CoroutineDispatcher2 {
      ParallelismChecks.checkParallelism(i)
      // A limit at or above SchedulerDefaults.maxPoolSize returns this dispatcher, or a
      // DelegatingDispatcher around it when a name s is given. Smaller limits defer to the
      // superclass.
      return if (i >= SchedulerDefaults.maxPoolSize) (if (s != null) DelegatingDispatcher(this, s) else this) else super.limitedParallelism(i, s)
   }

   override fun toString(): String {
      return "Dispatchers.IO"
   }
}
