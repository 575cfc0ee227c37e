/*
 * Scope whose only contributed descriptors are the subpackages of fqName, each resolved through
 * moduleDescriptor. Its classifier names always come from DefaultOptions.INSTANCE.
 */
package com.bank

class SubPackagesScope(
    val moduleDescriptor: ClassDescriptor2,
    val fqName: FqName
) : ScopeBase() {

    override fun getClassifierNames(): Set<Name> {
        return DefaultOptions.INSTANCE
    }
    
    /**
     * Gives an empty list unless the kind filter accepts packages, and at the root also when the
     * excludes hold that skip reason. Otherwise each child name is filtered, resolved and kept
     * only if its descriptor is non-empty.
     */
    override fun getContributedDescriptors(kindFilter: ProductFlagConstants, nameFilter: (Name) -> Boolean): Collection<Descriptor2> {
        if (!kindFilter.acceptsKinds(ProductFlagConstants.PACKAGES_MASK)) {
            return EmptyListHolder.INSTANCE
        }
        if (fqName.unsafe.isRoot()) {
            val contains = kindFilter.excludes.contains(BitFlagState.NoFlags.getSkipReason)
            if (contains) {
                return EmptyListHolder.INSTANCE
            }
        }
        val subtypes = moduleDescriptor.collectSubtypes(fqName, nameFilter)
        // Sized to the candidate count, which is an upper bound, since filtered, special and empty
        // names are dropped.
        val collection = ArrayList<Descriptor2>(subtypes.size)
        val iterator = subtypes.iterator()
        while (iterator.hasNext()) {
            val subFqName = iterator.next()
            val shortName = subFqName.unsafe.shortName()
            // nameFilter was already passed to collectSubtypes and is applied again here to the
            // short name.
            if (nameFilter(shortName)) {
                var packageViewDescriptor: ClassLikeDescriptor? = null
                if (!shortName.isSpecial) {
                    val fqName2 = fqName.child(shortName)
                    val descriptor = moduleDescriptor.resolveKotlinType(fqName2)
                    if (!descriptor.isEmpty()) {
                        packageViewDescriptor = descriptor
                    }
                }
                CollectionHelpers.addIfNotNull(collection, packageViewDescriptor)
            }
        }
        return collection
    }

    override fun toString(): String {
        return "subpackages of $fqName from $moduleDescriptor"
    }
}
