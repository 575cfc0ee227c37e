package com.bank

/**
 * Function reference that passes both types to the bound [Comparator2] receiver.
 */
class TypeComparisonFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), (KotlinTypeBase, KotlinTypeBase) -> Any? {
    /**
     * The receiver must be a Comparator2, or the cast throws.
     */
    override fun invoke(p0: KotlinTypeBase, p1: KotlinTypeBase): Any? {
        val comparator2 = receiver as Comparator2
        return comparator2.compareTypes(p0, p1)
    }
}
