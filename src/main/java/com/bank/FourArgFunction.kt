/*
 * Functional interface for four-argument functions, usable as a lambda and as a FunctionDelegate.
 */
package com.bank

fun interface FourArgFunction<P1, P2, P3, P4, R> : FunctionDelegate<R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
