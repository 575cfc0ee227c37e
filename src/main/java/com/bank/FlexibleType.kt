/*
 * Represents a type bounded by a lower and an upper simple type. Nullability and attribute changes
 * are applied to both bounds through ObjectFactory.flexibleType, and refineBounds builds a new
 * FlexibleType from the refined bounds. delegate returns the lower bound, isTypeParameter checks
 * the lower bound, and rendering shows both bounds.
 */
package com.bank

import kotlin.NoWhenBranchMatchedException

class FlexibleType(lowerBound: SimpleType, upperBound: SimpleType) : UnwrappedType(lowerBound, upperBound), ScreenResolver {

    companion object

    override fun substitute(replacement: KotlinType): KotlinTypeBase {
        val unwrapped = replacement.unwrap()
        // An unwrapped replacement is kept as it is. A simple replacement becomes a flexible type
        // ranging from itself to its nullable form. Either result then inherits enhancement from
        // the unwrapped replacement.
        val result: KotlinTypeBase = when (unwrapped) {
            is UnwrappedType -> unwrapped
            is SimpleType -> ObjectFactory.flexibleType(unwrapped, unwrapped.withMarkedNullable(true))
            else -> throw NoWhenBranchMatchedException()
        }
        return TypeEnhancement.inheritEnhancement(result, unwrapped)
    }

    override fun withNullability(nullable: Boolean): KotlinTypeBase {
        return ObjectFactory.flexibleType(lowerBound.withMarkedNullable(nullable), upperBound.withMarkedNullable(nullable))
    }

    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): KotlinTypeBase {
        return refineBounds(kotlinTypeRefiner)
    }

    override fun replaceAttributes(newAttributes: TypeAttributes): KotlinTypeBase {
        return ObjectFactory.flexibleType(lowerBound.withAttributes(newAttributes), upperBound.withAttributes(newAttributes))
    }

    override fun delegate(): SimpleType {
        return lowerBound
    }

    override fun render(renderer: DescriptorRenderer, options: DescriptorRenderer): String {
        // Debug mode shows the raw bounds as (lower..upper), the same form toString uses.
        if (options.settings.debugMode()) {
            return "(" + renderer.renderType(lowerBound) + ".." + renderer.renderType(upperBound) + ")"
        }
        return renderer.renderFlexibleType(renderer.renderType(lowerBound), renderer.renderType(upperBound), KoinResolver.builtIns(this))
    }

    override fun refineBounds(kotlinTypeRefiner: KotlinTypeRefiner): UnwrappedType {
        // The casts require the refiner to return a SimpleType for each bound.
        val refinedLower = kotlinTypeRefiner.refineType(lowerBound) as SimpleType
        val refinedUpper = kotlinTypeRefiner.refineType(upperBound) as SimpleType
        return FlexibleType(refinedLower, refinedUpper)
    }

    override fun toString(): String {
        return "($lowerBound..$upperBound)"
    }

    override fun isTypeParameter(): Boolean {
        val lower: KotlinType = lowerBound
        // True only when the lower bound's constructor declares a ContentTypeTwo and both bounds
        // share that constructor.
        return lower.typeConstructor().declarationDescriptor() is ContentTypeTwo &&
            lower.typeConstructor() == upperBound.typeConstructor()
    }
}
