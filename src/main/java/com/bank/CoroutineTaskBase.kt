/*
 * Task contract: matches tests a RequestData, and createSteps builds its Continuation2 steps.
 */
package com.bank

abstract class CoroutineTaskBase<F> {
    abstract fun matches(data: RequestData): Boolean
    abstract fun createSteps(data: RequestData): Array<Continuation2<*>>
}
