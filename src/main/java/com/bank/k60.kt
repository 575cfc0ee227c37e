/*
 * Open class whose init builds a descriptor with uE. It then gives the descriptor kind ERROR_CLASS
 * and an error-class scope made from its name, and passes both to P. Both substitution overrides
 * return this unchanged.
 */
package com.bank

class k60(name: hU0) : BE(
    M60.b,
    name,
    GR0.OPEN, NE.CLASS, C30.a, lD1.a_4,
    XI0.e
) {
    init {
        val descriptor = uE(
            this,
            null,
            Qa.a.b_3,
            true,
            Vt.a.DECLARATION,
            lD1.a_4
        ).apply {
            g1(C30.a, WW.d_3)
        }
        val errorScope = M60.b(
            H60.SCOPE_FOR_ERROR_CLASS,
            descriptor.name.a,
            ""
        )
        val kind = L60.ERROR_CLASS
        descriptor.i = J60(
            M60.d(kind), errorScope,
            kind, C30.a, false
        )
        P(errorScope, my1.b(descriptor), descriptor)
    }

    override fun D_2(substitutor: cR1): yE {
        return this
    }

    override fun r(
        typeSubstitution: YQ1,
        kotlinTypeRefiner: GD0
    ): XP0 {
        // Each call builds a new scope, passing the substitution's text where init passes an empty
        // string.
        return M60.b(
            H60.SCOPE_FOR_ERROR_CLASS,
            name.a, typeSubstitution.toString()
        )
    }

    override fun toString(): String {
        return name.b()
    }

    override fun b(substitutor: cR1): kS {
        return this
    }

}
