/*
 * Represents a constructor descriptor that keeps the proto it was built from, together with its
 * name resolver, type table, version requirement table and optional container source. The inline,
 * suspend, expect and external flags all report false. stateStore, preferences and eventHandler
 * expose the type table, name resolver and container source under interface names. Both copy entry
 * points delegate to createCopy, which builds a new descriptor with the same proto and tables and
 * carries inheritedState across.
 */
package com.bank

class DeserializedConstructorDescriptor(containingDeclaration: ClassDescriptor, original: BaseBuilder?, annotations: AnnotationSet, isPrimary: Boolean, kind: CallableDescriptor.Kind, override val proto: Proto, @JvmField val nameResolver: NameResolver, @JvmField val typeTable: TypeTable,
                                        @JvmField val versionRequirementTable: RequirementTable, @JvmField val containerSource: SourceContainer?, source: SourceElement?) : CallableBase(containingDeclaration, original, annotations, isPrimary, kind, source ?: SourceElement.NO_SOURCE), DesignedContent {
    override val isInline: Boolean
        get() = false

    override val isSuspend: Boolean
        get() = false

    /**
     * This interface property and the two below it return the fields passed to the constructor
     * rather than separate state.
     */
    override val stateStore: TypeTable
        get() = typeTable

    override val preferences: NameResolver
        get() = nameResolver

    override val eventHandler: NotificationMarker?
        get() = containerSource

    override val isExpect: Boolean
        get() = false

    override fun createSubstitutedCopy(
        annotations: AnnotationSet,
        kind: CallableDescriptor.Kind,
        newOwner: Descriptor2,
        modality: FunctionDescriptorBuilder?,
        visibility: ModuleContext?,
        source: SourceElement
    ): SubstitutedDescriptor {
        // The visibility argument is not passed on, and createCopy receives the remaining
        // arguments in a different order.
        return createCopy(newOwner, modality, kind, annotations, source)
    }

    override val isExternal: Boolean
        get() = false

    override fun copy(
        annotations: AnnotationSet, kind: CallableDescriptor.Kind, newOwner: Descriptor2,
        modality: FunctionDescriptorBuilder?, visibility: ModuleContext?, source: SourceElement
    ): CallableBase {
        return createCopy(newOwner, modality, kind, annotations, source)
    }

    fun createCopy(
        newOwner: Descriptor2, modality: FunctionDescriptorBuilder?,
        kind: CallableDescriptor.Kind, annotations: AnnotationSet, source: SourceElement
    ): DeserializedConstructorDescriptor {
        // The casts throw ClassCastException if newOwner is not a ClassDescriptor or if a non-null
        // modality is not a BaseBuilder.
        val copy = DeserializedConstructorDescriptor(
            newOwner as ClassDescriptor, modality as BaseBuilder?, annotations,
            isPrimary, kind, proto, nameResolver, typeTable,
            versionRequirementTable, containerSource, source
        )
        // The copy carries over the state inherited from the base descriptor
        copy.inheritedState = inheritedState
        return copy
    }
}
