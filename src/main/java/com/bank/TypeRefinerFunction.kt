package com.bank

class TypeRefinerFunction(
    private val attributes: TypeAttributes,
    scope: MemberScope,
    private val constructor: TypeConstructor,
    private val arguments: List<Any?>,
    nullable: Boolean
) : Function1<KotlinTypeRefiner, Any?> {
    /**
     * Runs constructor refinement for its side effects only; the caller always receives null.
     */
    override fun invoke(kotlinTypeRefiner: KotlinTypeRefiner): Any? {
        // The refined result is not used; this lambda always yields null
        TypeFactory.refineConstructor(constructor, kotlinTypeRefiner, arguments)
        return null
    }
}
