/*
 * Holds the services a Java resolver needs as immutable public fields, so they travel as one
 * object. It performs no work of its own.
 */
package com.bank

class JavaResolverComponents(
    @JvmField val storageManager: StorageManager,
    @JvmField val finder: JavaClassFinder,
    @JvmField val kotlinClassFinder: PackageFinder,
    @JvmField val deserializedDescriptorResolver: DeserializedDescriptorResolver,
    @JvmField val signaturePropagator: SignaturePropagator.Default,
    @JvmField val errorReporter: ErrorReporter,
    @JvmField val javaResolverCache: JavaResolverCache.Default,
    @JvmField val javaPropertyInitializerEvaluator: SingletonHolder2,
    @JvmField val samConversionResolver: SerialUtils,
    @JvmField val sourceElementFactory: SourceElementFactory,
    @JvmField val moduleClassResolver: JavaClassResolver2,
    @JvmField val packagePartProvider: PackagePartProvider,
    @JvmField val supertypeLoopChecker: SupertypeLoopChecker.Default,
    @JvmField val lookupTracker: LookupTracker,
    @JvmField val module: ModuleDescriptor,
    @JvmField val reflectionTypes: ReflectionTypes,
    @JvmField val annotationTypeQualifierResolver: AnnotationLoader,
    @JvmField val signatureEnhancement: SignatureEnhancement,
    @JvmField val javaClassesTracker: JavaClassesTracker,
    @JvmField val settings: JavaResolverSettings,
    @JvmField val kotlinTypeChecker: Comparator2,
    @JvmField val javaTypeEnhancementState: JavaTypeEnhancementState,
    @JvmField val javaModuleResolver: Placeholder3,
) {
    /**
     * This value is not a constructor parameter: every instance gets
     * SyntheticJavaPartsProvider.EMPTY.
     */
    @JvmField
    val syntheticPartsProvider: SyntheticJavaPartsProvider = SyntheticJavaPartsProvider.EMPTY
}
