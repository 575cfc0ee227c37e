package com.bank

class PairMatchPredicate(
    private val first: CallableMemberDescriptor,
    private val second: CallableMemberDescriptor,
) : (Descriptor2?, Descriptor2?) -> Boolean {

    /**
     * Matches only the exact pair in order; swapped candidates give false.
     */
    override fun invoke(firstCandidate: Descriptor2?, secondCandidate: Descriptor2?): Boolean =
        firstCandidate == first && secondCandidate == second
}
