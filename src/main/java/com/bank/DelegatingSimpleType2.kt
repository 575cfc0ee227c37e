/*
 * Abstract SimpleType that answers every query by forwarding it to a wrapped delegate. Subclasses
 * supply the delegate and a way to rebuild around a new one, which refinement uses.
 */
package com.bank

internal abstract class DelegatingSimpleType2: SimpleType() {
    abstract val delegate: SimpleType

    abstract fun replaceDelegate(delegate: SimpleType): DelegatingSimpleType2

    open fun refineType(kotlinTypeRefiner: KotlinTypeRefiner): SimpleType =
        replaceDelegate(kotlinTypeRefiner.refineType(delegate) as SimpleType)

    /**
     * Final, so subclasses cannot change these forwarded answers, while attributes and nullability
     * stay open.
     */
    final override fun getParameters() = delegate.getParameters()

    override fun getAttributes() = delegate.getAttributes()

    final override fun constructorType() = delegate.constructorType()

    final override fun declarationDescriptor() = delegate.declarationDescriptor()

    override fun isMarkedNullable() = delegate.isMarkedNullable()

    /**
     * Both refinement entry points share refineType.
     */
    override fun refineDelegate(kotlinTypeRefiner: KotlinTypeRefiner) = refineType(kotlinTypeRefiner)

    override fun refineAbbreviation(kotlinTypeRefiner: KotlinTypeRefiner) = refineType(kotlinTypeRefiner)

}
