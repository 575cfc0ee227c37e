/*
 * Declares queries and conversions over type markers on top of TypeSystemContextBase. They cover
 * predicates on types and constructors, counts of and indexed access to arguments and parameters,
 * flexible bounds, captured, nullable and not-null forms, and erasure or intersection of types.
 * The interface holds no state and every member is abstract, so implementations decide all
 * behavior. Parameters are typed by marker interfaces such as TypeMarker, ModuleContract and
 * MarkerInterface3, so a caller passes whichever marker a member names.
 */
package com.bank

interface TypeSystemOperations : TypeSystemContextBase {
    public fun derivativeContent(contract: TypeMarker): SimpleType

    public fun hasTypeSubstitutor(contract: TypeMarker): Boolean

    public fun isTypeParameter(contract: ModuleContract): Boolean

    public fun argumentCount(contract: MarkerInterface3): Int

    public fun superTypes(contract: ModuleContract): Collection<TypeMarker>

    public fun constructorSupertypes(contract: MarkerInterface3): Collection<TypeMarker>

    public fun argumentsCount(contract: TypeMarker): Int

    public fun protectionLevelOf(contract: Marker2): ContentTypeTwo

    public fun hasIdenticalConstructor(
        contract: MarkerInterface3,
        contract1: MarkerInterface3,
    ): Boolean

    public fun isInlineClass(contract: TypeWithEnhancement): Boolean

    public fun isCaptured(contract: MarkerInterface3): Boolean

    public fun parametersCount(contract: TypeParameterMarker): Int

    public fun isNullableType(contract: TypeMarker): Boolean

    public fun derivativeExpression(contract: TypeMarker): TypeMarker

    /**
     * Takes an index next to the marker, and its result is non-nullable, unlike
     * constructorParameter's.
     */
    public fun typeParameterAt(contract: TypeParameterMarker, index: Int): TypeArgumentMarker

    public fun isStarProjection(contract: ModuleContract): Boolean

    /**
     * Declared without a return type, so it returns Unit and gives callers no value.
     */
    public fun extractStarArgument(contract: ModuleContract, contract1: MarkerInterface3)

    public fun isErrorType(contract: TypeMarker): Boolean

    public fun hasFlexibilityFlag(contract: ModuleContract): Boolean

    public fun nullableTypeContent(
        contract: ModuleContract,
    ): SimpleType

    public fun isDenotable(contract: MarkerInterface3): Boolean

    public fun createCapturedType(contract: CapturedTypeConstructor): TypeProjection

    public fun isClassConstructor(contract: MarkerInterface3): Boolean

    /**
     * The result is nullable, so callers must handle the case where no CapturedType comes back.
     */
    public fun asCapturedTypeUnwrappedDataflowExpressions(contract: TypeMarker): CapturedType?

    public fun constructor(contract: ModuleContract): ErrorType

    public fun isMarkedNullable(contract: ModuleContract): Boolean

    public fun isFlexibleType(contract: TypeMarker): Boolean

    public fun isDynamicType(contract: TypeMarker): Boolean

    public fun flexibilityConstructor(contract: FlexibleType): SimpleType

    public fun isValueClass(contract: TypeWithEnhancement): Boolean

    /**
     * Nullable result: callers get either a SimpleType or null and must check before use.
     */
    public fun simpleTypeOrNull(contract: TypeMarker): SimpleType?

    public fun lowerTypeOf(contract: TypeWithEnhancement): AbstractSimpleType?

    public fun argumentContent(
        contract: MarkerInterface3,
        index: Int,
    ): Marker2

    public fun isDefinitelyNotNull(contract: TypeMarker): Boolean

    public fun parametersOf(contract: MarkerInterface3): List<Marker2>

    public fun isIntersection(contract: MarkerInterface3): Boolean

    /**
     * The result is nullable, so unlike typeParameterAt, callers must handle an index with no
     * entry.
     */
    public fun constructorParameter(
        contract: ModuleContract,
        index: Int,
    ): TypeArgumentMarker?

    public fun isStubType(contract: ModuleContract): Boolean

    public fun flexibleUpperBound(contract: FlexibleType): SimpleType

    /**
     * Returns null when no SimpleType is produced, so the result needs a check.
     */
    public fun asDefinitelyNotNull(contract: ModuleContract): SimpleType?

    public fun computeTypeVariance(contract: TypeArgumentMarker): ContentTypeTwo

    public fun isIntegerLiteral(contract: MarkerInterface3): Boolean

    public fun nullableContent(contract: TypeMarker): SimpleType

    public fun hasNullableBound(contract: TypeMarker): Boolean

    public fun constructorOf(contract: TypeMarker): ErrorType

    public fun substitutorOf(contract: TypeMarker): TypeSubstitution

    public fun inlineClassContent(contract: SimpleType): TypeWithEnhancement?

    public fun contentArgument(
        contract: TypeMarker,
        index: Int,
    ): TypeArgumentMarker

    public fun isPrimitiveType(contract: ModuleContract): Boolean

    public fun isStarArgument(contract: TypeArgumentMarker): Boolean

    public fun typeParameterOfVariable(contract: TypeVariable): TypeParameterSymbol?

    public fun getAnnotations(contract: ModuleContract): AnnotationsHolder

    public fun isNothingConstructor(contract: MarkerInterface3): Boolean

    public fun extractArgument(contract: TypeArgumentMarker): AbstractSimpleType?

    public fun argumentsOf(contract: TypeMarker): List<TypeArgumentMarker>

    public fun isSingleClassifier(contract: ModuleContract): Boolean

    /**
     * The second argument may be null, so implementations must accept a missing constructor.
     */
    public fun dependsOnConstructor(contract: Marker2, contract1: MarkerInterface3?): Boolean

    public fun erase(contract: TypeMarker): AbstractSimpleType

    public fun inlineClassContentOf(contract: ModuleContract): TypeWithEnhancement?

    public fun isCapturedType(contract: TypeMarker): Boolean

    public fun captureStatusOf(contract: TypeWithEnhancement): CaptureStatus

    public fun typeParameterOf(contract: ModuleContract): TypeParameterMarker

    /**
     * Accepts an ArrayList of unknown element type, so the elements' types are not checked at
     * compile time.
     */
    public fun intersect(contract: ArrayList<*>): AbstractSimpleType

    public fun constructorOfCaptured(contract: TypeWithEnhancement): EnhancedTypeConstructor

    public fun isAnyConstructor(contract: MarkerInterface3): Boolean
}
