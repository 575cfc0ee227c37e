/*
 * Abstract Descriptor whose subclasses produce member scopes refined by a type refiner, optionally
 * under a substitution.
 */
package com.bank

abstract class DescriptorResolver2 : Descriptor {

    abstract fun refineWithScope(substitution: TypeSubstitution, kotlinTypeRefiner: KotlinTypeRefiner): MemberScope

    abstract fun refine(kotlinTypeRefiner: KotlinTypeRefiner): MemberScope

    companion object {
    }
}
