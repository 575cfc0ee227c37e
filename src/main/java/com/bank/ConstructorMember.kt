/*
 * Turns a reflected constructor into a list of typed parameter declarations and wraps its type
 * variables as references. getItems lines up generic parameter types with parameter annotations
 * before passing both to buildValueParameters.
 */
package com.bank

import java.lang.reflect.Constructor
import java.lang.reflect.Modifier

class ConstructorMember(

    val rawConstructor: Constructor<*>

) : ReflectMember(), ItemsSource {

    override fun getMember() = rawConstructor

    override fun getItems(): List<TypedDeclaration> {
        // A constructor with no parameters returns an empty list before any alignment is done.
        var constructorParameterTypes = rawConstructor.genericParameterTypes
        if (constructorParameterTypes.isEmpty()) {
            return emptyList()
        }

        // Constructors of inner (non-static nested) classes take the outer instance as an implicit
        // first parameter; it is skipped here.
        val declaringClass = rawConstructor.declaringClass
        // Only member classes have a declaring class, so local and anonymous classes never lose a
        // parameter here.
        if (declaringClass.declaringClass != null && !Modifier.isStatic(declaringClass.modifiers)) {
            constructorParameterTypes = constructorParameterTypes.copyOfRange(1, constructorParameterTypes.size)
        }

        // Surplus leading annotation entries are dropped so both arrays line up.
        var constructorParameterAnnotations = rawConstructor.parameterAnnotations
        // More types than annotation rows cannot be aligned, so it fails fast.
        if (constructorParameterAnnotations.size < constructorParameterTypes.size) {
            throw IllegalStateException("Illegal generic signature: $rawConstructor")
        } else if (constructorParameterAnnotations.size > constructorParameterTypes.size) {
            // For example, with 2 types and 3 annotation rows, rows 1 and 2 are kept and row 0 is
            // discarded.
            constructorParameterAnnotations = constructorParameterAnnotations.copyOfRange(
                constructorParameterAnnotations.size - constructorParameterTypes.size,
                constructorParameterAnnotations.size
            )
        }

        // The varargs flag is passed along so the last parameter can be treated as varargs.
        return buildValueParameters(constructorParameterTypes, constructorParameterAnnotations, rawConstructor.isVarArgs)
    }

    override fun getTypeParameters() =
        rawConstructor.typeParameters.map { TypeParameterReference(it) }
}
