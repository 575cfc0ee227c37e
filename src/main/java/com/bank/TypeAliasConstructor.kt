/*
 * Type constructor for a type alias. It reports the alias as its declaration, takes parameters and
 * built-ins from the alias descriptor, and borrows its supertypes from the underlying type's
 * constructor.
 */
package com.bank

class TypeAliasConstructor(val typeAliasDescriptor: AbstractTypeAliasDescriptor) : TypeConstructor {
    override fun getSupertypes(): Collection<KotlinType> {
        // Requires a DeserializedTypeAliasDescriptor, and any other descriptor makes this cast
        // throw.
        return (typeAliasDescriptor as DeserializedTypeAliasDescriptor).underlyingType.constructor.supertypes
    }

    override fun getDeclarationDescriptor(): ClassifierDescriptor {
        return typeAliasDescriptor
    }

    override fun isDenotable(): Boolean {
        return true
    }

    override fun getParameters(): List<TypeParameterDescriptor> {
        return typeAliasDescriptor.getTypeConstructorTypeParameters()
    }

    override fun getBuiltIns(): KotlinBuiltIns {
        return typeAliasDescriptor.builtIns
    }

    override fun toString(): String {
        return "[typealias " + typeAliasDescriptor.name.asString() + "]"
    }
}
