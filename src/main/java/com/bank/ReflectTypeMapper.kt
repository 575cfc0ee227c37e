/*
 * Turns Kotlin KType values into java.lang.reflect.Type values and formats Java type names.
 * toJavaType resolves the classifier. A generic class goes to toParameterizedType, which maps each
 * argument through projectionToType, and projectionToType calls back into toJavaType with boxing
 * on. The recursion ends at types without arguments. Type parameters go to kR1.
 */
package com.bank

import java.lang.reflect.Modifier
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

object ReflectTypeMapper {

    @JvmStatic
    fun typeName(type: Type): String {
        return if (type is Class<*>) {
            if (type.isArray) {
                // walk the component types down to the element class
                val unwrap = generateSequence(type, Class<*>::getComponentType)
                // For int[][] the sequence is int[][], int[], int, so the result is "int" plus
                // "[]" repeated 3 − 1 times, giving "int[][]".
                unwrap.last().name + "[]".repeat(unwrap.count() - 1)
            } else {
                type.name
            }
        } else {
            // A type that is not a Class, such as a parameterized or wildcard type, is described
            // by its own toString.
            type.toString()
        }
    }

    @JvmStatic
    fun toJavaType(kType: KType, boxed: Boolean): Type {
        val classifier = kType.classifier
        // Any classifier that is neither a type parameter nor a class is rejected below.
        if (classifier is KTypeParameter) {
            return kR1(classifier)
        } else {
            if (classifier !is KClass<*>) {
                throw UnsupportedOperationException("Unsupported type classifier: $kType")
            }

            val typeWithTransercrips: Type
            val clazz: Class<*>
            // With boxed set, Int maps to java.lang.Integer rather than the primitive int.
            if ((boxed)) {
                clazz = classifier.javaObjectType
                typeWithTransercrips = clazz
            } else {
                clazz = classifier.java
                typeWithTransercrips = clazz
            }

            val arguments = kType.arguments
            if (arguments.isEmpty()) {
                return typeWithTransercrips
            } else if (clazz.isArray) {
                // An array with a primitive component is returned as its class, whatever arguments
                // it has.
                if (clazz.componentType.isPrimitive) {
                    return typeWithTransercrips
                } else {
                    val projection = arguments.singleOrNull()
                        ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $kType")
                    when (projection.variance) {
                        // Star (null) and `in` projections keep the plain array class.
                        null, KVariance.IN -> {
                        }

                        KVariance.INVARIANT, KVariance.OUT -> {
                            val type = projection.type
                            val type2 = toJavaType(type!!, false)
                            // An element type that resolves to a Class is already covered by the
                            // array class. Any other element type, such as a parameterized one, is
                            // wrapped in Mk0.
                            if (type2 !is Class<*>) {
                                return Mk0(type2)
                            }
                        }
                    }
                    return typeWithTransercrips
                }
            } else {
                return toParameterizedType(clazz, arguments)
            }
        }
    }

    @JvmStatic
    fun toParameterizedType(
        klass: Class<*>,
        arguments: List<KTypeProjection>
    ): z51 {
        // A top-level class gets a null owner. A static nested class gets its raw declaring class
        // as owner.
        val declaringClass = klass.declaringClass
        if (declaringClass == null) {
            return z51(
                klass,
                null,
                arguments.map(::projectionToType)
            )
        } else return if (Modifier.isStatic(klass.modifiers)) {
            z51(
                klass,
                declaringClass,
                arguments.map(::projectionToType)
            )
        } else {
            // For an inner class, Kotlin lists the inner class's own arguments first and the outer
            // class's after them. For Outer<A>.Inner<B> the arguments are [B, A] and n = 1, so
            // Inner takes [B] and the owner becomes Outer parameterized with [A].
            val n = klass.typeParameters.size
            z51(
                klass,
                toParameterizedType(
                    declaringClass,
                    arguments.subList(n, arguments.size)
                ),
                arguments.subList(
                    0,
                    n
                ).map(::projectionToType)
            )
        }
    }

    @JvmStatic
    fun projectionToType(projection: KTypeProjection): Type {
        val variance = projection.variance
        // A null variance marks a star projection, which maps to e02.e.
        if (variance == null) {
            return e02.e
        }
        // Every non-star projection carries a type, so the non-null assertion holds.
        val elementType = projection.type!!
        return when (variance) {
            KVariance.INVARIANT -> {
                // Arguments are always boxed because Java generic arguments cannot be primitive.
                toJavaType(elementType, true)
            }

            KVariance.IN -> {
                // An `in` projection puts the element in e02's second slot. An `out` projection
                // puts it in the first.
                e02(null, toJavaType(elementType, true))
            }

            KVariance.OUT -> {
                e02(
                    toJavaType(elementType, true),
                    null
                )
            }
        }
    }
}
