/*
 * Wraps a Kotlin lambda as a LiveData Observer, calling it with each value.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changelimits

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) = function(t)
}
