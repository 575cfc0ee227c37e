/*
 * Wraps a substitution, reporting the fixed nullable flag and passing each projection the delegate
 * finds through captureTypeProjection with the key's declaration.
 */
package com.bank

class NullableTypeWrapper(
    substitution: TypeSubstitution,
    private val nullable: Boolean
) : DelegatingTypeSubstitution(substitution) {

    override fun isNullable(): Boolean = nullable

    override fun get(key: ItemDescriptor): TypeProjection? {
        return super.get(key)?.captureTypeProjection(key.typeConstructor().declaration() as? ContentTypeTwo)
    }
}
