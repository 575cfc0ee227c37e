/*
 * Pairs a delegate simple type with an abbreviation type and keeps the two in step. Every
 * transforming method here returns a new DelegatingSimpleType3 instead of changing this one.
 * Refinement and nullability changes are applied to both types.
 */
package com.bank

class DelegatingSimpleType3(
    override val delegate: SimpleType,
    val abbreviation: SimpleType
) : DelegatingSimpleType2() {

    /**
     * The new delegate keeps the current abbreviation unchanged.
     */
    override fun replaceDelegate(delegate: SimpleType): DelegatingSimpleType2 {
        return DelegatingSimpleType3(delegate, abbreviation)
    }

    /**
     * Both types go through the same refiner. Each cast throws ClassCastException if the refiner
     * returns something that is not a SimpleType.
     */
    override fun refineAbbreviation(kotlinTypeRefiner: KotlinTypeRefiner): DelegatingSimpleType3 {
        val refinedDelegate = kotlinTypeRefiner.refineType(delegate) as SimpleType
        val refinedAbbreviation = kotlinTypeRefiner.refineType(abbreviation) as SimpleType
        return DelegatingSimpleType3(refinedDelegate, refinedAbbreviation)
    }

    /**
     * This and refineDelegate both route to refineAbbreviation, so they give the same result.
     */
    override fun refineType(kotlinTypeRefiner: KotlinTypeRefiner): SimpleType {
        return refineAbbreviation(kotlinTypeRefiner)
    }

    override fun refineDelegate(kotlinTypeRefiner: KotlinTypeRefiner): AbstractSimpleType {
        return refineAbbreviation(kotlinTypeRefiner)
    }

    override fun makeNullableAsSpecified(nullable: Boolean): SimpleType {
        return withMarkedNullability(nullable)
    }

    /**
     * Only the delegate receives the new attributes; the abbreviation is carried over as it is.
     */
    override fun replaceAttributes(newAttributes: TypeAttributes): SimpleType {
        return DelegatingSimpleType3(delegate.replaceAttributes(newAttributes), abbreviation)
    }

    /**
     * Nullability is applied to both types so they agree. For example, nullable=true yields a
     * nullable delegate and a nullable abbreviation.
     */
    override fun withMarkedNullability(nullable: Boolean): DelegatingSimpleType3 {
        val simpleType: SimpleType = delegate.makeNullableAsSpecified(nullable)
        val abbreviationType: SimpleType = abbreviation.makeNullableAsSpecified(nullable)
        return DelegatingSimpleType3(simpleType, abbreviationType)
    }
}
