/*
 * Converts between annotations, Java classes and KClass objects, and between primitive and wrapper
 * classes. It also copies a list of type parameters into a new declaration. The copying runs in
 * two passes: the first creates every copy and a substitutor from originals to copies. The second
 * rewrites each copy's upper bounds through substitutors built from that mapping and the caller's
 * substitution.
 */
package com.bank

import java.lang.annotation.Annotation
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

/**
 * Reads the annotation interface through annotationType(), then turns it into a KClass through the
 * kotlin property below.
 */
public fun Annotation.annotationToKClass(): KClass<*> = annotationType().kotlin

/**
 * The cast throws ClassCastException for a KClass that is not a JavaClassHolder; the two mapping
 * functions below make the same cast.
 */
public fun KClass<*>.kClassToJavaClass(): Class<*> = (this as JavaClassHolder).javaClass

/**
 * Returns a non-primitive class unchanged and maps a primitive to its wrapper by name, e.g. the
 * class named "int" gives Integer; an unlisted primitive name falls through to the class itself,
 * and T is left to the caller.
 */
@Suppress("UNCHECKED_CAST")
public fun <T : Any> KClass<*>.getJavaObjectType(): Class<T> {
    val thisJClass = (this as JavaClassHolder).javaClass
    return when {
        !thisJClass.isPrimitive -> thisJClass as Class<T>
        else -> when (thisJClass.name) {
            "int" -> Integer::class.java
            "byte" -> Byte::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "double" -> Double::class.javaObjectType
            "char" -> Character::class.java
            "boolean" -> Boolean::class.javaObjectType
            "void" -> Void::class.java
            else -> thisJClass
        } as Class<T>
    }
}

/**
 * Works in reverse: a primitive class comes back as is, a wrapper such as java.lang.Long gives
 * long, and any other class, e.g. java.lang.String, gives null.
 */
public fun KClass<*>.getJavaPrimitiveType(): Class<*>? {
    val thisJClass = (this as JavaClassHolder).javaClass
    return when {
        thisJClass.isPrimitive -> thisJClass
        else -> when (thisJClass.name) {
            "java.lang.Integer" -> Integer.TYPE
            "java.lang.Byte" -> Byte::class.javaPrimitiveType
            "java.lang.Short" -> Short::class.javaPrimitiveType
            "java.lang.Long" -> Long::class.javaPrimitiveType
            "java.lang.Float" -> Float::class.javaPrimitiveType
            "java.lang.Double" -> Double::class.javaPrimitiveType
            "java.lang.Character" -> Character.TYPE
            "java.lang.Boolean" -> Boolean::class.javaPrimitiveType
            "java.lang.Void" -> Void.TYPE
            else -> null
        }
    }
}

/**
 * Delegates to Reflection.getOrCreateKotlinClass from the Kotlin runtime.
 */
public val Class<*>.kotlin: KClass<*> get() = Reflection.getOrCreateKotlinClass(this)

/**
 * Copies [typeParameters] into [newContainingDeclaration], adding the copies to [result] and
 * substituting their upper bounds.
 */
public fun substituteTypeParameters(
    typeParameters: List<ContentTypeTwo>,
    originalSubstitution: TypeSubstitution,
    newContainingDeclaration: Descriptor2,
    result: ArrayList<ScopeHolder>
): BuilderOptions {
    // Passes no flag array and turns a null result into an AssertionError.
    return substituteTypeParametersWithFlag(typeParameters, originalSubstitution, newContainingDeclaration, result, null)
        ?: throw AssertionError("Substitution failed")
}

/**
 * Copies [typeParameters] into [newContainingDeclaration], adding the copies to [result] and
 * substituting their upper bounds. Returns null when a bound cannot be substituted.
 *
 * `equalityFlag[0]` is set to true when any substituted bound differs from the original one.
 */
public fun substituteTypeParametersWithFlag(
    typeParameters: List<ContentTypeTwo>,
    originalSubstitution: TypeSubstitution,
    newContainingDeclaration: Descriptor2,
    result: ArrayList<ScopeHolder>,
    equalityFlag: BooleanArray?
): BuilderOptions? {
    // Keyed by each original's typeConstructor, so the substitutor built from it replaces an
    // original parameter with its copy's default type.
    val myParametersToArguments = HashMap<Any, InvariantProjection>()
    val ourParametersToOur = HashMap<ContentTypeTwo, LazyTypeParameter>()

    // Every copy is created, keeping index i, before any bound is substituted, so a bound naming a
    // later parameter, as in <T : U, U>, already finds U in the map.
    for ((i, original) in typeParameters.withIndex()) {
        val parameter = LazyTypeParameter.create(
            newContainingDeclaration,
            original.annotations,
            original.isReified,
            original.variance,
            original.name,
            i,
            SourceElement.NO_SOURCE,
            original.isCapturedFromOuterDeclaration
        )

        myParametersToArguments[original.typeConstructor] = InvariantProjection(parameter.defaultType)
        ourParametersToOur[original] = parameter
        // Copies are appended at once, so if a later bound fails and null is returned, result
        // still holds all of them.
        result.add(parameter)
    }

    val myTypeSubstitutor = ConstructorSubstitution.create(myParametersToArguments)
    // Both substitutors are built from originalSubstitution and the new mapping; the
    // argument-checking one wraps originalSubstitution in DelegatingTypeMapper. The
    // parameter-checking one is also the return value.
    val parameterCheckingSubstitutor = BuilderOptions.create(originalSubstitution, myTypeSubstitutor)
    val argumentCheckingSubstitutor =
        BuilderOptions.create(DelegatingTypeMapper(originalSubstitution), myTypeSubstitutor)

    for (typeParameter in typeParameters) {
        // A list naming the same original twice maps both entries to the last copy, so the second
        // visit finds it initialized and throws.
        val ourTypeParameter = ourParametersToOur[typeParameter]!!

        // Only bounds declared by a ContentTypeTwo that passes isSelfParameter use
        // parameterCheckingSubstitutor; every other bound uses argumentCheckingSubstitutor.
        for (upperBound in typeParameter.upperBounds) {
            val boundDescriptor = upperBound.constructor.declarationDescriptor
            val substitutor =
                if (boundDescriptor is ContentTypeTwo) {
                    if (isSelfParameter(boundDescriptor)) {
                        parameterCheckingSubstitutor
                    } else {
                        argumentCheckingSubstitutor
                    }
                } else {
                    argumentCheckingSubstitutor
                }

            // Substitutes in OUT position; a single bound that cannot be substituted abandons the
            // whole call with null.
            val ourBound = substitutor.substitute(upperBound, Variance.OUT_VARIANCE) ?: return null
            // Compares identity, so any new type object sets the flag, even one equal to the
            // original.
            if (ourBound !== upperBound) {
                if (equalityFlag != null) equalityFlag[0] = true
            }
            if (ourTypeParameter.initialized) {
                throw IllegalStateException(
                    "Type parameter descriptor is already initialized: " + ourTypeParameter.debugName()
                )
            }
            // Error types are not kept as bounds
            if (TypeChecks.isError(ourBound)) continue
            ourTypeParameter.upperBoundList.add(ourBound)
        }

        if (ourTypeParameter.initialized) {
            throw IllegalStateException(
                "Type parameter descriptor is already initialized: " + ourTypeParameter.debugName()
            )
        }
        // Set only after all of this parameter's bounds are added, which the checks above rely on.
        ourTypeParameter.initialized = true
    }

    return parameterCheckingSubstitutor
}
