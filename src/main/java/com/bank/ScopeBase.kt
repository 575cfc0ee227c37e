package com.bank

abstract class ScopeBase : MemberScope {

    /**
     * Retrieves the function names present in the scope.
     *
     * @return A set of [Name] representing function names.
     */
    override fun getFunctionNames(): Set<Name> {
        // The linked set keeps descriptor order and one entry per name, so overloaded functions
        // appear once; descriptors that are not SimpleFunctionDescriptor are skipped.
        return getDescriptors(
            DescriptorKindFilter.FUNCTIONS,
            NameFilters.ALL_NAME_FILTER
        ).mapNotNullTo(linkedSetOf()) { (it as? SimpleFunctionDescriptor)?.name }
    }

    /**
     * Retrieves the variable names present in the scope.
     *
     * @return A set of [Name] representing variable names.
     */
    override fun getVariableNames(): Set<Name> {
        return getDescriptors(
            DescriptorKindFilter.VARIABLES,
            NameFilters.ALL_NAME_FILTER
        ).mapNotNullTo(linkedSetOf()) { (it as? SimpleFunctionDescriptor)?.name }
    }


    override fun getContributedClassifier(
        name: Name,
        location: LookupLocationSubtype
    ): MemberScopeType? {
        return null
    }

    override fun getContributedVariables(
        name: Name,
        location: LookupLocationSubtype
    ): Collection<SimpleFunctionDescriptor> {
        return listOf()
    }

    override fun getContributedFunctions(
        name: Name,
        location: LookupLocation
    ): Collection<*> {
        return listOf<Any>()
    }

    /**
     * Empty by default, so both name sets above stay empty unless a subclass overrides this.
     */
    override fun getDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (Name) -> Boolean
    ): Collection<Descriptor> {
        return listOf()
    }

    override fun getClassifierNames(): Set<Name>? {
        return null
    }
}
