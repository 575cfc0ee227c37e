/*
 * Acts as a no-argument function whose result depends on kind. Kind 0 loads members of the owner's
 * container for a key and returns them as a list. Any other kind builds an abstract synthetic
 * interface whose only supertype is Any.
 */
package com.bank

// Shared lazy value factory; [kind] selects which value is computed
class DescriptorProvider2(
    val kind: Int,
    val source: Any?,
    val argument: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // A source or argument that does not match the kind's expected types fails the
                // cast with ClassCastException.
                val owner = source as DescriptorOwner
                val loader = owner.context.components.memberLoader
                val key = argument as MemberKey
                return loader.loadMembers(owner.container, key).toList()
            }
            else -> {
                val factory = source as ClassFactory
                val module = factory.module
                val containingDeclaration = factory.computeContainingDeclaration(module)
                val storageManager = argument as StorageManager
                val syntheticClass = SyntheticClass(
                    containingDeclaration,
                    ClassFactory.CLASS_NAME,
                    Modality.ABSTRACT,
                    ClassKind.INTERFACE,
                    listOf(module.types.anyType()),
                    SourceElement.NO_SOURCE,
                    storageManager
                )
                // The class is initialized before it is returned, so callers never see it half
                // built.
                syntheticClass.initialize(GeneratedMemberScope(storageManager, syntheticClass), EmptyMemberSet, null)
                return syntheticClass
            }
        }
    }
}
