/*
 * Builds the provider of built-in package fragments. For each built-ins package name, it loads the
 * serialized resource from the classpath and turns it into a package fragment. It then creates one
 * deserialization context that all the fragments share, and initializes each fragment with it. The
 * fragments must exist before the context is built, because the context's class data finder and
 * its provider read them. They must also be initialized before the provider is returned.
 */
package com.bank

class BuiltInsLoaderImpl : BuiltInsLoader {

    private val resourceLoader = ResourceLoader()

    override fun createPackageFragmentProvider(
        storageManager: BuilderFactory,
        builtInsModule: ModuleDescriptor,
        classDescriptorFactories: Iterable<AnnotationResolver>,
        platformDependentDeclarationFilter: DescriptorFilter,
        additionalClassPartsProvider: ClassMembersProvider,
        ignoreReflectionLoop: Boolean
    ): DescriptorResolver {
        val packageFqNames = BuiltInsFqNames.builtInsPackageFqNames
        val loadResource = resourceLoader::loadResource
        val streams = packageFqNames.map {
            val path = JvmBuiltInsFile.getBuiltInsFilePath(it)
            // A missing resource makes the whole call fail with an IllegalStateException that
            // names the path, so no partial provider is ever built.
            val stream = loadResource(path)
                ?: error("Resource not found in classpath: $path")
            it to stream
        }
        val packageFragments = streams.map { (packageFqName, inputStream) ->
            BuiltInsPackageFragment.create(
                packageFqName,
                storageManager,
                builtInsModule,
                inputStream
            )
        }

        val moduleData = PackageFragmentProviderImpl(packageFragments)
        val classDescriptorFactory = ClassDescriptorFactory(storageManager, builtInsModule)

        val deserializationComponents = DeserializationContext(
            storageManager,
            builtInsModule,
            BuiltInsAnnotationAndConstantLoaderImpl,
            DeserializedClassDataFinder(moduleData),
            LocalClassResolver(builtInsModule, classDescriptorFactory, JvmBuiltInsFile),
            moduleData,
            BuiltInSerializerProtocol,
            NoOpHandler.DO_NOTHING,
            DefaultLookupTracker,
            AnnotationChecker.DefaultAnnotationChecker,
            classDescriptorFactories,
            classDescriptorFactory,
            Defaults3.DEFAULT_HOLDER.EMPTY,
            additionalClassPartsProvider,
            platformDependentDeclarationFilter,
            JvmBuiltInsFile.extensionRegistry,
            classifierResolver = ClassifierResolver(storageManager, ResolverDefaults)
        )

        // This closes the cycle: the fragments were created without components, and the context
        // built from them is now handed back to each one.
        packageFragments.forEach {
            it.initialize(deserializationComponents)
        }

        return moduleData
    }
}
