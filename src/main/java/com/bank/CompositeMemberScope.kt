/*
 * Merges several member scopes into one by asking each scope in array order and combining their
 * answers. Name sets are unions kept in first-seen order. Variable, function and descriptor
 * lookups run each scope's results through CollectionMerge.concat, with shortcuts for zero or one
 * scope. Classifier lookup returns the first unmarked match and falls back to the first marked
 * one. The companion factory drops Empty scopes, flattens composites and returns a lone scope
 * unwrapped.
 */
package com.bank

class CompositeMemberScope(
    private val debugName: String,
    private val scopes: Array<MemberScope>,
) : MemberScope {
    /**
     * Rebuilt on every read; LinkedHashSet keeps each name once, in the order the scopes report
     * them.
     */
    override val functionNames: Set<Name>
        get() {
            val names = LinkedHashSet<Name>()
            for (scope in scopes) CollectionUtils.addAllFromIterable(names, scope.functionNames)
            return names
        }

    override val variableNames: Set<Name>
        get() {
            val names = LinkedHashSet<Name>()
            for (scope in scopes) CollectionUtils.addAllFromIterable(names, scope.variableNames)
            return names
        }

    override fun getContributedClassifier(
        name: Name,
        location: LookupLocationSubtype,
    ): MemberScopeType? {
        // Marked classifiers are only returned when no other scope contributes one
        var candidate: MemberScopeType? = null
        scopes.forEach { it ->
            val member = it.getContributedClassifier(name, location)
            if (member != null) {
                // An ordinary classifier wins at once; only a TypedClassifier whose isMarked() is
                // true is held back. Example: if the scopes return marked A and then plain B, the
                // result is B.
                if (member !is TypedClassifier || !(member as MarkedDescriptor).isMarked()) return member
                // Keeps only the first marked candidate, so among marked results the earlier scope
                // takes precedence.
                if (candidate == null) candidate = member
            }
        }
        // Null when no scope contributed any classifier for this name.
        return candidate
    }

    override fun getContributedVariables(
        name: Name,
        location: LookupLocationSubtype,
    ): Collection<FunctionDescriptorImpl> {
        return when (scopes.size) {
            0 -> EmptyItemList
            // With one scope its collection is returned as is, with no merge.
            1 -> scopes[0].getContributedVariables(name, location)
            else -> {
                // rs starts null and is fed back into CollectionMerge.concat with each scope's
                // result, so the merged order follows the scopes array.
                var rs: Collection<FunctionDescriptorImpl>? = null
                scopes.forEach { scope: MemberScope ->
                    rs =
                        CollectionMerge.concat(rs, scope.getContributedVariables(name, location))
                }
                // DefaultOptions is returned only if rs is still null after every concat call.
                rs ?: DefaultOptions
            }
        }
    }

    /**
     * Follows the same zero, one or many pattern as getContributedVariables, but takes a
     * LookupLocation.
     */
    override fun getContributedFunctions(
        name: Name,
        location: LookupLocation,
    ): Collection<FunctionDescriptorImpl> {
        return when (scopes.size) {
            0 -> EmptyItemList
            1 -> scopes[0].getContributedFunctions(name, location)
            else -> {
                var rs: Collection<FunctionDescriptorImpl>? = null
                scopes.forEach { scope: MemberScope ->
                    rs =
                        CollectionMerge.concat(rs, scope.getContributedFunctions(name, location))
                }
                rs ?: DefaultOptions
            }
        }
    }

    /**
     * kindFilter and nameFilter are passed unchanged to each scope, so filtering happens inside
     * the scopes themselves.
     */
    override fun getContributedDescriptors(
        kindFilter: ProductFlagConstants,
        nameFilter: (Name) -> Boolean,
    ): Collection<Descriptor2> {
        return when (scopes.size) {
            0 -> EmptyItemList
            1 -> scopes[0].getContributedDescriptors(kindFilter, nameFilter)
            else -> {
                var rs: Collection<Descriptor2>? = null
                scopes.forEach { scope: MemberScope ->
                    rs =
                        CollectionMerge.concat(rs, scope.getContributedDescriptors(kindFilter, nameFilter))
                }
                rs ?: DefaultOptions
            }
        }
    }

    /**
     * Delegates the union to ScopeNames over the array viewed as an Iterable; the result may be
     * null, as the type allows.
     */
    override val classifierNames: Set<Name>?
        get() = ScopeNames.collectClassifierNames(ArrayUtils.toIterable(scopes))

    override fun toString(): String {
        return debugName
    }

    companion object ScopeFactory {
        fun create(
            debugName: String,
            scopes: Iterable<MemberScope>,
        ): MemberScope {
            return createFromList(
                debugName,
                CompactList<MemberScope>().apply {
                    // Skips Empty scopes and unpacks CompositeMemberScope inputs into their inner
                    // arrays. Example: A, Empty and Composite(B, C) become the list A, B, C.
                    scopes.forEach { if (it != MemberScope.Empty) if (it is CompositeMemberScope) CollectionUtils.addAllFromArray(this, it.scopes) else add(it) }
                },
            )
        }

        /**
         * Avoids needless wrapping: no scopes gives MemberScope.Empty and a single scope is
         * returned itself, so callers may get back a scope that is not a composite.
         */
        fun createFromList(
            debugName: String,
            scopes: CompactList<MemberScope>,
        ): MemberScope =
            when (scopes.size) {
                0 -> MemberScope.Empty
                1 -> scopes[0]
                else ->
                    CompositeMemberScope(
                        debugName,
                        scopes.toTypedArray(),
                    )
            }
    }
}
