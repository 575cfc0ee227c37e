/*
 * Declares what a class descriptor answers: its static scope, supertypes, name-filtered subtypes,
 * capability unwrapping, type resolution and class identity comparison.
 */
package com.bank

interface ClassDescriptor2 : DeclarationDescriptor {
    fun getStaticScope(): BuiltIns

    fun collectSubtypes(qualifiedName: QualifiedName, nameFilter: (Name) -> Boolean): Collection<QualifiedName>

    fun <T> unwrapCapability(capability: Capability<T>): T

    fun resolveKotlinType(item: QualifiedName): PackageView

    fun isSameClassAs(other: ClassDescriptor2): Boolean

    fun getSupertypes(): List<ClassDescriptor2>
}
