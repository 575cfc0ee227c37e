/*
 * Builds a flexible type descriptor from two bounds, choosing one of three results by the flexible
 * id and the proto's extension.
 */
package com.bank

/**
 * Создаёт гибкий тип по нижней и верхней границам.
 */
object FlexibleTypeFactory : FlexibleTypeCreator {
    override fun createFlexibleType(
        proto: CreditListData,
        flexibleId: String,
        lowerBound: SimpleType,
        upperBound: SimpleType
    ): ItemDescriptor {
        // Any other id produces an error type that records the id and both bounds as text.
        return if (flexibleId != "kotlin.jvm.PlatformType") {
            ErrorScopeProvider.createErrorType(
                ErrorTypeKind.ERROR_FLEXIBLE_TYPE,
                flexibleId,
                lowerBound.toString(),
                upperBound.toString()
            )
        } else if (proto.hasExtension(ProtoExtensions.flexibleMarker)) {
            // Only with the flexibleMarker extension present does this special type replace the
            // ObjectFactory result.
            SpecialFlexibleType(lowerBound, upperBound)
        } else {
            ObjectFactory.createFlexible(lowerBound, upperBound)
        }
    }
}
