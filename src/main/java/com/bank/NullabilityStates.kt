/*
 * Looks up annotation states by qualified name through a memoized function, so repeated queries
 * reuse earlier results; names absent from the map yield null.
 */
package com.bank

class NullabilityStates<T : Any>(val states: Map<QualifiedName, T>) :
    AnnotationStateProvider<T> {
    val memoizedStates =
        MemoizationStorage("Java nullability annotation states")
            .createMemoizedFunctionWithNullableValues {
                fqName: QualifiedName ->
                states[
                    fqName,
                ]
            }
}
