/*
 * Function descriptor built from a deserialized proto that keeps the name resolver, type table,
 * requirement table and container source it was read with and exposes them through the
 * DesignedContent getters. A null source falls back to SourceElement.NO_SOURCE.
 */
package com.bank

class DeserializedClassConstructor(
    containingDeclaration: Descriptor2, original: FunctionDescriptorImpl?, annotations: AnnotationSet, name: Name,
    kind: CallableDescriptor.Kind,
    private val proto: ProtoFunction,
    private val nameResolver: NameResolver,
    private val typeTable: TypeTable,
    private val versionRequirementTable: RequirementTable,
    private val containerSource: ContainerSource?,
    source: SourceElement?
) : FunctionDescriptorBase(containingDeclaration, original, annotations, name, kind, source ?: SourceElement.NO_SOURCE), DesignedContent {

    override fun getTypeTable(): TypeTable = typeTable
    override fun getNameResolver(): NameResolver = nameResolver
    override fun getProto(): ProtoBase = proto
    override fun getContainerSource(): NotificationMarker? = containerSource

    /**
     * Builds a copy for a new owner that reuses the same proto and tables; a null newName keeps
     * the current name.
     */
    override fun substitute(
        annotations: AnnotationSet,
        kind: CallableDescriptor.Kind,
        newOwner: Descriptor2,
        original: FunctionDescriptorBuilder?,
        newName: Name?,
        source: SourceElement
    ): SubstitutedDescriptor =
        DeserializedClassConstructor(
            newOwner, original as FunctionDescriptorImpl?, annotations, newName ?: name, kind, proto, nameResolver, typeTable,
            versionRequirementTable, containerSource, source
        ).also {
            // Copies the overridden descriptors so the new copy keeps the same override links.
            it.overriddenDescriptors = overriddenDescriptors
        }
}
