/*
 * Function reference that tests strict ordering: it returns true only when the default comparator
 * holds for (p0, p1) and not for (p1, p0).
 */
package com.bank

class ComparisonFunction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), Function2<KotlinTypeBase, KotlinTypeBase, Boolean> {

    override fun invoke(p0: KotlinTypeBase, p1: KotlinTypeBase): Boolean {
        val defaultComparator = ComparatorRegistry.defaultComparator
        // If compare holds both ways, the pair counts as equivalent and the result is false.
        return defaultComparator.compare(p0, p1) && !defaultComparator.compare(p1, p0)
    }
}
