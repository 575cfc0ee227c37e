/*
 * One function class runs one of five unrelated computations, chosen by the versionHint fixed at
 * construction. targetFactory is cast to the type that branch expects, so a mismatched pair throws
 * ClassCastException only when invoke is called. Hints 0 to 3 return descriptor-related values: a
 * loaded list, own members merged with fake overrides, an array of part scopes, or a property
 * getter. Any other hint pops the fragment back stack.
 */
package com.bank

/**
 * Lazily computed values of several owners; [versionHint] selects which value is computed
 * for [targetFactory].
 */
class SwitchingSupplier(
    private val targetFactory: Any?,
    private val versionHint: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (versionHint) {
        0 -> {
            val splashHandle = targetFactory as ArtworkListPersister
            val context = splashHandle.context
            CollectionUtils2.toList(
                context.components.deserializer.load(splashHandle.provider, context.loader)
            )
        }
        1 -> {
            val lazyClassReceiver = targetFactory as ClassMemberScope
            val ownContent = lazyClassReceiver.declaredFunctions()

            // This list is handed to each FakeOverrideStrategy in the loop below and merged into
            // the result afterwards. The capacity of 3 only sizes the initial array.
            val declaredMemberFakes = ArrayList<ICache>(3)

            // Members of all supertypes are grouped by name, so each name is resolved once against
            // every inherited candidate. For example, two supertypes that both declare foo give
            // one group of two.
            lazyClassReceiver.containingClass.typeConstructor.supertypes
                .flatMap { it.memberScope.getDescriptors() }
                .filterIsInstance<CallableDescriptor>()
                .groupBy { it.name }
                .forEach { (name, scopeMembers) ->
                    // Functions and other members are overridden separately
                    scopeMembers.groupBy { it is FunctionDescriptor }.forEach { (isFunction, members) ->
                        val staticMembers = if (isFunction) {
                            // Only declared functions of the same name can override function
                            // members; non-function groups get an empty list.
                            ownContent.filter { ownMember -> ownMember.name == name }
                        } else {
                            emptyList()
                        }
                        OverrideResolver.DEFAULT.generateOverrides(
                            name,
                            members,
                            staticMembers,
                            lazyClassReceiver.containingClass,
                            FakeOverrideStrategy(declaredMemberFakes, lazyClassReceiver),
                        )
                    }
                }

            // The result lists own declarations first, then the compacted fakes.
            CollectionUtils2.plus(ownContent, declaredMemberFakes.compact())
        }
        2 -> {
            val resolvedInTypeParameters = targetFactory as PackageScope
            val binaryClasses = resolvedInTypeParameters.packageFragment.binaryClasses.values

            val partScopes = ArrayList<MemberScope>()
            for (binaryClass in binaryClasses) {
                val partScope = resolvedInTypeParameters.context.components.packageResolver.createPartScope(
                    resolvedInTypeParameters.packageFragment,
                    binaryClass
                )
                // A binary class without a part scope is skipped, so the array can be shorter than
                // binaryClasses.
                if (partScope != null) {
                    partScopes.add(partScope)
                }
            }

            partScopes.toReadOnlyList().toTypedArray()
        }
        3 -> {
            val property = (targetFactory as ReflectionProperty.PropertyCreationRequest).property
                .descriptor

            // Falls back to a default getter with no annotations when the descriptor has none.
            property.getter ?: DefaultAccessorFactory.createDefaultGetter(property, AnnotationSet.EMPTY)
        }
        else -> {
            // Here invoke yields Unit, since popBackStack() returns nothing and only schedules the
            // pop.
            val mainScreenNewDesignFragment = targetFactory as MainScreenNewDesignFragment

            mainScreenNewDesignFragment.requireActivity().supportFragmentManager.popBackStack()
        }
    }
}
