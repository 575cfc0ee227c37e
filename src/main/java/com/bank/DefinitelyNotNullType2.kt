/*
 * Wraps a SimpleType so that it reports itself as never nullable while delegating the rest to the
 * inner type. Changing attributes or the delegate rebuilds the wrapper rather than dropping it.
 */
package com.bank

import kotlin.NoWhenBranchMatchedException

/**
 * Wraps a simple type to mark it as not nullable.
 */
class DefinitelyNotNullType2(val delegate: SimpleType) : WrappingSimpleType(), ScreenResolver {

    override val isParameterMarker: Boolean
        get() = true

    override fun replaceAttributes(newAttributes: TypeAttributes): AbstractSimpleType {
        return DefinitelyNotNullType2(delegate.withAttributes(newAttributes))
    }

    override fun replaceDelegate(delegate: SimpleType): WrappingSimpleType {
        return DefinitelyNotNullType2(delegate)
    }

    /**
     * Asking for a nullable type unwraps to a nullable delegate. Asking for a non-null type keeps
     * this wrapper.
     */
    override fun withNullability(z: Boolean): SimpleType {
        return if (z) delegate.withNullability(true) else this
    }

    override fun withAttributes(newAttributes: TypeAttributes): SimpleType {
        return DefinitelyNotNullType2(delegate.withAttributes(newAttributes))
    }

    override val isMarkedNullable: Boolean
        get() = false

    override fun delegateType(): SimpleType {
        return delegate
    }

    companion object {

        @JvmStatic
        fun makeDefinitelyNotNull(type: SimpleType): SimpleType {
            // Nullability is stripped first. The wrapper is added only when TypeChecks.isParameter
            // is true for the original type, so other types come back as plain non-null types.
            val notNullable = type.withNullability(false)
            return if (TypeChecks.isParameter(type)) DefinitelyNotNullType2(notNullable) else notNullable
        }
    }

    override fun resolve(replacement: ItemDescriptor): AbstractSimpleType {
        // A type that is neither a parameter nor nullable is returned unchanged. A SimpleType goes
        // through makeDefinitelyNotNull. A BoundedType has both bounds converted and its
        // enhancement reattached. Any other kind throws NoWhenBranchMatchedException.
        val type = replacement.unwrap()
        return if (!TypeChecks.isParameter(type) && !TypeChecks.isNullable(type)) {
            type
        } else when (type) {
            is SimpleType -> makeDefinitelyNotNull(type)
            is BoundedType -> TypeEnhancements.wrap(
                BoundedTypes.create(
                    makeDefinitelyNotNull(type.lower),
                    makeDefinitelyNotNull(type.upper)
                ), TypeEnhancements.enhancementOf(type)
            )

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
