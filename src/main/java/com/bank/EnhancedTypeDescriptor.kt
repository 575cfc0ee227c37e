/*
 * Singleton descriptor meant only to be present: reading source, type or allValueArguments throws
 * IllegalStateException from error(). getContainingClassType returns the qualified name of its
 * annotation class, or null when that class is absent or is an error class.
 */
package com.bank

object EnhancedTypeDescriptor : DescriptorBase {

    override val source: SourceElement
        get() = error("No methods should be called on this descriptor. Only its presence matters")

    override val type: KotlinTypeBase
        get() = error("No methods should be called on this descriptor. Only its presence matters")

    override val allValueArguments: Map<Name, ValueWrapper<*>>
        get() = error("No methods should be called on this descriptor. Only its presence matters")

    override fun getContainingClassType(): FqName? {
        val annotationClass = annotationClassOf(this)?.takeUnless { it.isErrorClass() }
        return annotationClass?.fqNameOrNull()
    }

    override fun toString(): String = "[EnhancedType]"
}
