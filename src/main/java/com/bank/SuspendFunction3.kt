/*
 * Function type with an invoke operator over three parameters, returning R.
 */
package com.bank

public interface SuspendFunction3<P1, P2, P3, R> : FunctionDelegate<R> {

    public operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
