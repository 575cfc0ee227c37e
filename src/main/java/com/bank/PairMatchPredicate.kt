/*
 * Two-argument predicate, true only when the first candidate equals first and the second equals
 * second. Order matters, so a swapped pair fails.
 */
package com.bank

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

class PairMatchPredicate(
    private val first: CallableMemberDescriptor,
    private val second: CallableMemberDescriptor,
) : (DeclarationDescriptor?, DeclarationDescriptor?) -> Boolean {

    override fun invoke(firstCandidate: DeclarationDescriptor?, secondCandidate: DeclarationDescriptor?): Boolean =
        firstCandidate == first && secondCandidate == second
}
