package com.bank

/**
 * Identity mapping: returns the member it is given, choosing nothing among alternatives.
 */
object SelectMostSpecificLambda : (OverridableMember) -> OverridableMember {
    override fun invoke(member: OverridableMember): OverridableMember {
        return member
    }
}
