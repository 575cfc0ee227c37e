/*
 * Base class for suspend lambdas. It reports its arity and prints as a lambda until it has a
 * completion.
 */
package com.bank

import kotlin.jvm.internal.Reflection

public abstract class LambdaImpl(
    override val arity: Int,
    completion: Continuation2<Any?>?
) : SuspendLambda2(completion), FunctionBase<Any?> {
    /**
     * Leaves completion null, so toString renders the lambda form.
     */
    public constructor(arity: Int) : this(arity, null)

    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
}
