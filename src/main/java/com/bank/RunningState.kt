/*
 * State variant that carries a single time value.
 */
package com.bank

data class RunningState(val time: Long) : State()
