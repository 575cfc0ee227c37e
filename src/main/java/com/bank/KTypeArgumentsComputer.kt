/*
 * Turns the owner type's arguments into KTypeProjection values. Star projections stay as they are,
 * and every other argument type is wrapped in a ProjectionType with the matching variance.
 */
package com.bank

import kotlin.reflect.KTypeProjection

class KTypeArgumentsComputer(
    private val owner: ProjectionType,
    private val typeImplementation: Function0<*>?,
) : Function0<List<KTypeProjection>> {

    override fun invoke(): List<KTypeProjection> {
        val arguments = owner.type.arguments
        if (arguments.isEmpty()) {
            return emptyList()
        }
        // All argument providers in this call share one lazy type computation. With no arguments,
        // none is created.
        val lazy = LazyFactory.create(LazyThreadSafetyMode.PUBLICATION, TypeComputation(owner, 3))
        return arguments.mapIndexed { i, argument ->
            if (argument.isStarProjection()) {
                KTypeProjection.STAR
            } else {
                val argumentType = argument.type
                // Providers exist only when a type implementation was given.
                val provider = if (typeImplementation != null) TypeArgumentProvider(owner, i, lazy) else null
                val projectionType = ProjectionType(argumentType, provider)
                // Reordering the projection kind enum would silently change which variance each
                // argument gets.
                when (argument.projectionKind.ordinal) {
                    0 -> KTypeProjection.invariant(projectionType)
                    1 -> KTypeProjection.contravariant(projectionType)
                    2 -> KTypeProjection.covariant(projectionType)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
