/*
 * Adds each fake override to the caller's list after marking it, and stops on any conflict by
 * throwing IllegalStateException that names the scope owner and both declarations.
 */
package com.bank

/**
 * Specialized strategy for collecting fake overrides.
 */
class FakeOverrideCollector(
    private val items: ArrayList<Descriptor2>,
    private val scope: ScopeOwner,
) : OverridingStrategy() {
    override fun addFakeOverride(fakeOverride: CallableDescriptor) {
        DescriptorUtils.markOverride(fakeOverride, null)
        items.add(fakeOverride)
    }

    override fun reportConflict(fromSuper: CallableDescriptor, fromCurrent: CallableDescriptor) {
        error("Conflict in scope of ${scope.ownerName}: $fromSuper vs $fromCurrent")
    }
}
