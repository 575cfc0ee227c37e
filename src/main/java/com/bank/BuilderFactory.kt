/*
 * Declares factory methods that create builder objects, most from a lambda, plus a context made
 * from an owner, an optional name and a scope.
 */
package com.bank

interface BuilderFactory {
    fun createAnnotationBuilder(): XI0.c

    fun createConstructorBuilder(compute: () -> Any?): XI0.h

    fun createContext(
        owner: L1,
        name: M1?,
        scope: N1
    ): ZI0

    fun createPropertyBuilder(compute: () -> Any?): XI0.f

    fun createSetterBuilder(init: (Any?) -> Any?): XI0.j

    fun createValueBuilder(init: (Any?) -> Any?): XI0.k
}
