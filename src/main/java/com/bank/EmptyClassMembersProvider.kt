/*
 * Answers each of the four member lookups with the shared EmptyListHolder.EMPTY collection,
 * ignoring whatever class declaration or name it is given.
 */
package com.bank

object EmptyClassMembersProvider : ClassMembersProvider {
    override fun getFunctions(classDescriptor: ClassDeclaration): Collection<ItemDescriptor> = EmptyListHolder.EMPTY
    override fun getConstructors(classDescriptor: ClassDeclaration): Collection<ConstructorDeclaration> =
        EmptyListHolder.EMPTY

    override fun getNestedClassNames(classDescriptor: ClassDeclaration): Collection<MemberName> = EmptyListHolder.EMPTY
    override fun getContributedVariables(
        name: MemberName,
        classDescriptor: ClassDeclaration
    ): Collection<FunctionDeclaration> = EmptyListHolder.EMPTY
}
