/*
 * Declares a callable type that takes eleven contravariant arguments and returns a covariant
 * result R.
 */
package com.bank

interface ElevenArgFunction<in A1, in A2, in A3, in A4, in A5, in A6, in A7, in A8, in A9, in A10, in A11, out R : Any?> : FunctionBase<R> {
    operator fun invoke(p1: A1, p2: A2, p3: A3, p4: A4, p5: A5, p6: A6, p7: A7, p8: A8, p9: A9, p10: A10, p11: A11): R
}
