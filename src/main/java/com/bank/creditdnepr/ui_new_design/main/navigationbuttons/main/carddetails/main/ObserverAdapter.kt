/*
 * Wraps a one-argument Kotlin function as a lifecycle Observer, and onChanged passes each emitted
 * value, null included, straight to that function.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(
  val function: Function1<Any?, *>
) : Observer<Any?>, FunctionAdapter {
  public override fun onChanged(p1: Any?) {
    function.invoke(p1)
  }

  // Two adapters are equal when they wrap the same function
  public override fun equals(other: Any?): Boolean {
    val funcDelegate_this = getFunctionDelegate()
    if ((((other !is Observer<*>) || (other !is FunctionAdapter)) ||
        (funcDelegate_this != other.getFunctionDelegate()))) return false
    return true
  }

  /**
   * Hashes the wrapped function only, so equal adapters also share a hash code.
   */
  public override fun hashCode(): Int {
    val funcDelegate_this = getFunctionDelegate()
    return funcDelegate_this.hashCode()
  }

  public override fun getFunctionDelegate(): Function<*> = function
}
