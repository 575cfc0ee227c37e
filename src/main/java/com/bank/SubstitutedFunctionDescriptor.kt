/*
 * Provides a function descriptor that never changes or duplicates itself. Every copy, substitute
 * and builder path returns this same instance. Builder setters ignore their arguments and return
 * the builder, build returns the outer descriptor, and copyFunction, copyMember, copyWithOwner and
 * substituteOwner all return this. User data is always absent, overridden descriptors are not
 * stored and the function is never suspend. Callers that expect a modified copy get the original
 * back, with its constructor values unchanged.
 */
package com.bank

class SubstitutedFunctionDescriptor(
    owner: DeclarationContainer,
    original: FunctionDescriptorImpl?,
    annotations: AnnotationSet,
    name: ModuleContext,
    kind: CallableMember.Kind,
    source: SourceElement?,
) : FunctionDescriptorBase(owner, original, annotations, name, kind, source) {
    /**
     * Each call makes a new builder object, but it holds no state, so the order of setter calls
     * has no effect.
     */
    override fun newCopyBuilder(): CopyableFunction.Builder<FunctionDescriptorImpl> = object : CopyableFunction.Builder<FunctionDescriptorImpl> {
        override fun setValueParameters(parameters: List<*>): CopyableFunction.Builder<FunctionDescriptorImpl> = this

        override fun setOwner(owner: Declaration): CopyableFunction.Builder<FunctionDescriptorImpl> = this

        // build ignores every earlier setter and returns the outer descriptor itself.
        override fun build(): CopyableFunction = this@SubstitutedFunctionDescriptor

        override fun setKind(kind: CallableMember.Kind): CopyableFunction.Builder<FunctionDescriptorImpl> = this

        override fun setVisibility(visibility: VisibilityLevel): CopyableFunction.Builder<FunctionDescriptorImpl> = this

        override fun setHiddenForSignatureClash(): CopyableFunction.Builder<FunctionDescriptorImpl> = this

        override fun setHiddenToOvercomeSignatureClash(): CopyableFunction.Builder<FunctionDescriptorImpl> = this

        override fun setTypeParameters(parameters: ParameterSet): CopyableFunction.Builder<FunctionDescriptorImpl> = this

        override fun setOriginal(original: FunctionDescriptor?): CopyableFunction.Builder<FunctionDescriptorImpl> = this

        override fun setPreserveSource(): CopyableFunction.Builder<FunctionDescriptorImpl> = this

        override fun setReturnType(type: ItemDescriptor): CopyableFunction.Builder<FunctionDescriptorImpl> = this

        override fun setName(name: ModuleContext): CopyableFunction.Builder<FunctionDescriptorImpl> = this

        override fun setCopyOverrides(): CopyableFunction.Builder<FunctionDescriptorImpl> = this

        override fun setSubstitution(substitution: TypeSubstitution): CopyableFunction.Builder<FunctionDescriptorImpl> = this

        override fun setDispatchReceiverParameter(receiverParameter: ValueProvider?): CopyableFunction.Builder<FunctionDescriptorImpl> = this

        override fun setAdditionalAnnotations(additionalAnnotations: AnnotationSet): CopyableFunction.Builder<FunctionDescriptorImpl> = this

        override fun putUserData(userDataKey: BuilderDataKey): CopyableFunction.Builder<FunctionDescriptorImpl> = this

        override fun setModality(modality: ModalityHolder): CopyableFunction.Builder<FunctionDescriptorImpl> = this

        override fun setDropOriginal(): CopyableFunction.Builder<FunctionDescriptorImpl> = this
    }

    /**
     * No key ever finds a value, so every lookup yields null.
     */
    override fun <V> getUserData(key: UserDataHolder.Key<V>): V? = null

    /**
     * The given overrides are discarded; nothing in this class keeps a list of them.
     */
    override fun setOverriddenDescriptors(overriddenDescriptors: MutableCollection<out CallableMember>) = Unit

    override fun isSuspend(): Boolean = false

    override fun substituteOwner(
        annotations: AnnotationSet,
        kind: CallableMember.Kind,
        newOwner: DeclarationContainer,
        original: CopyableFunction?,
        newName: ModuleContext?,
        source: SourceElement
    ): SubstitutedDescriptor = this

    /**
     * copyFunction and copyMember both go through copyWithOwner and then return this, so the new
     * owner, modality and visibility have no effect.
     */
    override fun copyFunction(newOwner: Declaration, modality: ModalityHolder, visibility: MemberVisibility): CopyableFunction {
        copyWithOwner(newOwner, modality, visibility)
        return this
    }

    override fun copyMember(newOwner: Declaration, modality: ModalityHolder, visibility: MemberVisibility): CallableMember {
        copyWithOwner(newOwner, modality, visibility)
        return this
    }

    override fun copyWithOwner(newOwner: Declaration, modality: ModalityHolder, visibility: MemberVisibility): FunctionDescriptorImpl {
        return this
    }
}
