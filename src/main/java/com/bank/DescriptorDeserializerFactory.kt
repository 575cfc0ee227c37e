/*
 * Builds one DeserializationContext from the given collaborators plus fixed objects and exposes it
 * as classDeserializer. When the module's built-ins are not PlatformBuiltIns,
 * ClassPartsProvider.None and DescriptorFilter.NoAnnotationFilter are used instead of the
 * customizer.
 */
package com.bank

class DescriptorDeserializerFactory(
    storageManager: StorageManager,
    moduleDescriptor: ModuleDescriptor,
    configuration: SharedInstanceHolder3,
    classDataFinder: DeserializedClassDescriptorProvider,
    annotationAndConstantLoader: AnnotationAndConstantLoader,
    packageFragmentProvider: LazyPackageFragmentProvider,
    notFoundClasses: NotFoundClasses,
    errorReporter: ErrorReporter,
    lookupTracker: LookupTracker,
    contractDeserializer: ContractDeserializer,
    kotlinTypeChecker: Comparator2,
    typeAttributeTranslators: TypeAttributeTranslators
) {
    /**
     * Assigned once in init, so it is ready as soon as construction finishes.
     */
    val classDeserializer: DeserializationContext

    init {
        // Safe cast: other built-ins give null here and fall back to the defaults below.
        val builtIns = moduleDescriptor.builtIns as? PlatformBuiltIns
        // The same customizer serves as class parts provider and declaration filter
        val additionalClassPartsProvider = builtIns?.getCustomizer() ?: ClassPartsProvider.None
        val descriptorFilter = builtIns?.getCustomizer() ?: DescriptorFilter.NoAnnotationFilter
        // The resolver uses the same storage manager and EmptyListHolder that are later passed to
        // the context.
        val classifierResolver = ClassifierResolver(storageManager, EmptyListHolder)
        // Arguments are positional, so their order must match DeserializationContext's
        // constructor. Most inputs pass straight through, but typeAttributeTranslators contributes
        // only its translators list.
        classDeserializer = DeserializationContext(
            storageManager,
            moduleDescriptor,
            configuration,
            classDataFinder,
            annotationAndConstantLoader,
            packageFragmentProvider,
            Singleton3,
            errorReporter,
            lookupTracker,
            FlexibleTypeFactory,
            EmptyListHolder,
            notFoundClasses,
            contractDeserializer,
            additionalClassPartsProvider,
            descriptorFilter,
            DeserializationConfig.defaultFlags,
            kotlinTypeChecker,
            classifierResolver,
            typeAttributeTranslators.translators,
            AdditionalTypeProvider
        )
    }

    companion object
}
