package com.bank

/**
 * Annotation context of a type that belongs to a container with the given resolver context
 * and applicability type.
 */
class AnnotationContainerContext(
    val typeParameter: TypeParameter?,
    val forceNotNull: Boolean,
    val containerContext: ResolverContext,
    val containerApplicabilityType: ApplicabilityType,
    val isFromDefault: Boolean
) : Pivot<AnnotationDescriptor>() {

    override fun annotationLoader(): AnnotationLoader = loader()

    /**
     * Expects a KotlinType. Any other TypeMarker throws ClassCastException here and in
     * normalizedType.
     */
    override fun annotationsOf(dd: TypeMarker): Annotations = (dd as KotlinType).annotations

    /**
     * Default qualifiers are read from the container context on every call, not stored here.
     */
    override fun defaultQualifiers(): DefaultQualifiers? =
        containerContext.delegateForDefaultTypeQualifiers.value

    override fun normalizedType(dd: TypeMarker): KotlinType = TypeOps.normalize(dd as KotlinType)

    override fun fromDefault(): Boolean = isFromDefault

    override fun typeContext(): TypeContext = TypeContext.DEFAULT

    override fun isErrorMarker(iq: Qualifiers): Boolean = iq is ErrorMarker

    fun loader(): AnnotationLoader = containerContext.components.annotationLoader

    // Qualified name of the class behind the type, or null when the type is not a class type.
    fun qualifiedNameOf(hq: TypeHandle): QualifiedName? {
        // Returns null when the type constructor's declaration is not a ClassDeclaration.
        val d = hq as KotlinType
        val declaration = d.constructor.declarationDescriptor as? ClassDeclaration
        return if (declaration != null) DeclarationUtils.getQualifiedName(declaration) else null
    }
}
