/*
 * Wraps another member scope and exposes only its class and type-alias classifiers, while the name
 * sets come through from it unfiltered.
 */
package com.bank

/**
 * Scope that keeps only classes from the origin scope.
 */
class ClassesScope(
    private val workerScope: MemberScope
) : ScopeBase() {

    /**
     * Name sets are taken from workerScope as they are, so they may list names that the lookups
     * below filter out.
     */
    override fun getFunctionNames(): Set<Name> = workerScope.getFunctionNames()
    override fun getVariableNames(): Set<Name> = workerScope.getVariableNames()
    override fun getClassifierNames(): Set<Name>? = workerScope.getClassifierNames()

    override fun getContributedClasses(
        kindFilter: ProductFlagConstants,
        nameFilter: (Name) -> Boolean
    ): Collection<ClassifierDescriptorWithTypeParameters> {
        // Restrict the requested kinds to classifiers; nothing is left when no classifier kind was requested
        val mask = ProductFlagConstants.ONLY_CLASSES and kindFilter.kindMask
        // The caller's excludes are kept and only the kind bits are narrowed. A zero mask gives
        // null, so the chain below returns an empty list without querying workerScope.
        val restrictedFilter = if (mask == 0) null else ProductFlagConstants(mask, kindFilter.excludes)
        return restrictedFilter
            ?.let { workerScope.getContributedClasses(it, nameFilter)
                .mapNotNull { cb -> cb as? ClassifierDescriptorWithTypeParameters }
            } ?: emptyList()
    }

    override fun getClassifier(name: Name, location: LookupLocation): ClassifierDescriptor? {
        val d = workerScope.getClassifier(name, location)
        // A classifier that is neither a ClassDescriptor nor a TypeAliasDescriptor resolves to
        // null.
        return d as? ClassDescriptor ?: d as? TypeAliasDescriptor
    }

    override fun toString(): String {
        return "Classes from $workerScope"
    }

}
