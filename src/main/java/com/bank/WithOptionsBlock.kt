/*
 * Options block that sets the default filter policy on its receiver.
 */
package com.bank

object WithOptionsBlock : Function1<ScreenCallbacks2, Unit> {
   override fun invoke(`$this$withOptions`: ScreenCallbacks2) {
      `$this$withOptions`.setFilters(FilterPolicy.DEFAULT)
   }
}
