/*
 * Type constructor with no supertypes, declaration or parameters that is not denotable; its
 * toString gives a fixed label.
 */
package com.bank

class IntegerLiteralType : TypeConstructor {
    override fun getSupertypes(): Collection<ItemDescriptor>? { return null }

    override fun getDeclarationDescriptor(): MemberScopeType? { return null }

    override fun isDenotable(): Boolean { return false }

    override fun getParameters(): List<ContentTypeTwo> { return emptyList() }

    override fun getBuiltIns(): BuiltIns { throw null }

    override fun toString(): String { return "IntegerValueType(0)" }
}
