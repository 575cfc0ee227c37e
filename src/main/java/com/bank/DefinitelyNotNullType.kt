/*
 * Wraps a simple type so it cannot be null, and decides in makeDefinitelyNotNull which types
 * qualify. Changing the attributes or the delegate keeps the wrapper and its flag, while
 * withNullability(true) drops the wrapper and returns the delegate made nullable. The factory
 * returns an existing wrapper as it is, wraps the lower bound of a qualifying type with
 * nullability removed, and returns null for every other type.
 */
package com.bank

/**
 * Type that wraps [delegate] as not nullable; rendered as `T & Any`.
 */
class DefinitelyNotNullType(
    override val delegate: SimpleType,
    private val nullable: Boolean
) : DelegatingType(), ScreenResolver, ModuleContract {

    override fun replaceDelegate(delegate: SimpleType) = DefinitelyNotNullType(delegate, nullable)

    /**
     * Ready only when the delegate is a type variable or its descriptor is ContentTypeTwo, which
     * are the first two kinds the factory accepts.
     */
    override fun isReady() =
        delegate.typeConstructor() is TypeVariableConstructor || delegate.typeConstructor().descriptor() is ContentTypeTwo

    override fun resolve(replacement: KotlinTypeBase): AbstractSimpleType {
       return makeNotNullable(replacement.unwrap(), nullable)
    }

    override fun withNullability(newNullability: Boolean) =
        if (newNullability) delegate.withNullability(newNullability) else this

    override fun withAttributes(newAttributes: TypeAttributes) =
        DefinitelyNotNullType(delegate.withAttributes(newAttributes), nullable)

    override val isMarkedNullable: Boolean
        get() = false

    override fun toString(): String = "$delegate & Any"

    companion object {
        fun makeDefinitelyNotNull(
            type: AbstractSimpleType,
            parametersNullable: Boolean
        ): DefinitelyNotNullType?  {
            if (type is DefinitelyNotNullType) return type

            val definitelyNotNullifiable =
                type.typeConstructor() is TypeVariableConstructor ||
                        type.typeConstructor().descriptor() is ContentTypeTwo ||
                        (type is CapturedType) ||
                        (type is StubType)

            // A stub type is wrapped when it is nullable. With parametersNullable set, a
            // ContentTypeTwo descriptor is wrapped when nullable. Any other qualifying type is
            // wrapped when isAssignableTo(type) returns false.
            val b = if (!definitelyNotNullifiable) false else {
                if (type is StubType) {
                    TypeNullability.isNullable(type)
                }
                // A type parameter that is not initialized yet can always be wrapped.
                else if (type.typeConstructor().descriptor().let { it !is InitializableTypeParameter || it.isInitialized }) {
                    if (parametersNullable && type.typeConstructor().descriptor() is ContentTypeTwo) {
                        TypeNullability.isNullable(type)
                    } else {
                        !TypeEqualityChecker.isAssignableTo(type)
                    }
                } else true
            }

            if (b) {
                if (type is BoundedType) {
                    // Consistency check of both bounds; the result is not used.
                    type.lowerBound.typeConstructor() == type.upperBound.typeConstructor()
                }

                // Uses the lower bound with nullability turned off, and stores parametersNullable
                // for later use by resolve, replaceDelegate and withAttributes.
                return DefinitelyNotNullType(ContextResolver.lowerBoundOf(type).withNullability(false), parametersNullable)
            }

            return null
        }
    }
}
