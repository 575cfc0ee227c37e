package com.bank

/**
 * A function that takes six arguments (P1 through P6) and returns a result.
 *
 * @param P1 The type of the first parameter.
 * @param P2 The type of the second parameter.
 * @param P3 The type of the third parameter.
 * @param P4 The type of the fourth parameter.
 * @param P5 The type of the fifth parameter.
 * @param P6 The type of the sixth parameter.
 * @param R The type of the return value.
 */
interface Function6<P1, P2, P3, P4, P5, P6, R> : FunctionDelegate<R> {
    /**
     * Invokes this function with the given six arguments.
     *
     * @return The result of invoking the function.
     */
    operator fun invoke(p0: P1, p1: P2, p2: P3, p3: P4, p4: P5, p5: P6): R
}
