/*
 * Declares the lookups that report, for a given class declaration, which members it has; each
 * answer is a collection, which may be empty.
 */
package com.bank

interface ClassMembersProvider {
    fun getFunctions(classDescriptor: ClassDeclaration): Collection<ItemDescriptor>
    fun getConstructors(classDescriptor: ClassDeclaration): Collection<ConstructorDeclaration>

    fun getNestedClassNames(classDescriptor: ClassDeclaration): Collection<MemberName>
    fun getContributedVariables(
        name: MemberName,
        classDescriptor: ClassDeclaration
    ): Collection<FunctionDeclaration>
}
