/*
 * Builds signature strings for reflected members in the JVM descriptor style, with
 * constructor-like output wrapped in "<init>(" and ")V". One sealed type covers methods,
 * constructors, properties, property getters and a class's declared methods. Callers can call
 * getSignature without knowing which kind of member they hold.
 */
package com.bank

import java.lang.reflect.Constructor
import java.lang.reflect.Method

sealed class MemberSignature {
    abstract fun getSignature(): String

    class MethodSignature(val method: Method) : MemberSignature() {
        override fun getSignature(): String {
            return method.toSignature()
        }
    }

    class ConstructorSignature(val constructor: Constructor<*>) : MemberSignature() {
        override fun getSignature(): String {
            // Each parameter type goes through ParameterTypeMapper, and the results are joined
            // with no separator.
            return constructor.parameterTypes.joinToString(
                separator = "",
                prefix = "<init>(",
                postfix = ")V",
                transform = ParameterTypeMapper()
            )
        }
    }

    class PropertySignature(val signature: NameAndDescriptor.MethodSignature) : MemberSignature() {
        /**
         * The description is computed once, at construction, so every getSignature call returns
         * the same string.
         */
        val description = signature.describe()

        override fun getSignature(): String {
            return description
        }
    }

    class PropertyGetterSignature(val signature: NameAndDescriptor.MethodSignature) : MemberSignature() {
        val description = signature.describe()

        override fun getSignature(): String {
            return description
        }
    }

    class DeclaredMethodsSignature(jClass: Class<*>) : MemberSignature() {
        /**
         * Methods are sorted by name so the output does not depend on the order that reflection
         * returns them in. sortedWith is stable, so overloads that share a name keep their
         * relative order.
         */
        val methods = jClass.declaredMethods.sortedWith(DeclaredMethodComparator())

        override fun getSignature(): String {
            // Each method goes through ReturnTypeMapper, and the results are joined with no
            // separator inside the same wrapper that constructors use.
            return methods.joinToString(
                separator = "",
                prefix = "<init>(",
                postfix = ")V",
                transform = ReturnTypeMapper()
            )
        }

        private class DeclaredMethodComparator : Comparator<Method> {
            override fun compare(a: Method, b: Method): Int {
                return compareValues(a.name, b.name)
            }
        }
    }
}
