/*
 * Loads compile-time constant values for properties from compiled JVM classes, keeping per-class
 * annotation and constant data in a cache. createPrimary and createSecondary both call
 * loadConstantFromProperty. They differ only in the callable kind and in the lookup function
 * applied to the cached data. That method finds the binary class, works out the member signature
 * and reads the constant from the cached data. When the expected type is unsigned, it rewraps
 * signed integer values as unsigned constants.
 */
package com.bank

abstract class AbstractAnnotationConstantLoader<A : Any, C : Any>(
    storageManager: StorageManager,
    kotlinClassFinder: PackageFinder,
) : AbstractBinaryClassLoader<A, AnnotationsAndConstants<A, C>>(
    kotlinClassFinder
), TypedFactory<A, C> {

    /**
     * Memoized through storageManager, so the data for a given binary class is built by
     * LazyMetadataLoader on first request and then served from this cache.
     */
    private val constantCache: FunctionMapper<KotlinJvmBinaryClass, AnnotationsAndConstants<A, C>> =
        storageManager.createMemoizedFunction(LazyMetadataLoader(this, 0))


    override fun createPrimary(container: ProtoContainer, proto: ProtoMessage, expectedType: ItemDescriptor): C? =
        loadConstantFromProperty(container, proto, AnnotatedCallableKind.PROPERTY_GETTER, expectedType, ConstantPropertyLookup.instance)

    override fun createSecondary(container: ProtoContainer, proto: ProtoMessage, expectedType: ItemDescriptor): C? =
        loadConstantFromProperty(container, proto, AnnotatedCallableKind.PROPERTY, expectedType, ConstantFieldLookup.instance)

    private fun loadConstantFromProperty(
        container: ProtoContainer,
        proto: ProtoMessage,
        kind: AnnotatedCallableKind,
        expectedType: ItemDescriptor,
        function: (AnnotationsAndConstants<A, C>, MemberSignature) -> C?
    ): C? {
        // A const property restricts the class search to Kotlin classes only.
        val booleanValue: Boolean = ProtoFlags.IS_CONST.get(proto.flags)
        val isDelegated = ProtoUtils.isDelegated(proto)
        var binaryClass = AbstractBinaryClassLoader.findBinaryClass(
            container = container,
            isInterface = true,
            ignoreJvmFlagAbsence = true,
            onlyKotlinClass = booleanValue,
            isDelegated = isDelegated,
            kotlinClassFinder = kotlinClassFinder,
            metadataVersion = metadataVersion
        )
        // If the finder finds nothing, a class container's binary source is used instead; with
        // neither, there is no class to read, so the result is null.
        binaryClass = (binaryClass ?: ((container as? ProtoContainer.Class)?.source as? BinaryClassSource)?.binaryClass) ?: return null
        val version: BinaryVersion = binaryClass.header.version
        val f: BinaryVersion = JvmBinaryVersions.CURRENT
        // Classes written at or above the current JVM binary version skip the name check when the
        // member signature is built.
        val isAtLeast: Boolean = version.isAtLeast(f.major, f.minor, f.patch)
        val proto2: MemberSignature? = AbstractBinaryClassLoader.getMemberSignature(
            proto = proto,
            nameResolver = container.nameResolver,
            typeTable = container.typeTable,
            kind = kind,
            skipNameCheck = isAtLeast
        )
        // Without a signature the cached data cannot be looked up, so there is no constant.
        proto2 ?: return null
        return (function(constantCache.invoke(binaryClass), proto2))?.let { wrapper ->
            if (UnsignedTypes.isUnsignedType(expectedType)) {
                // For example, an IntValueWrapper read for a property typed UInt becomes a
                // UIntConstant holding the same Int value; any other wrapper falls through and is
                // returned unchanged.
                when (wrapper) {
                    is ByteValueWrapper -> return UByteConstantValue((wrapper.value as Byte)) as C?
                    is ShortValueWrapper -> return UShortConstantValue((wrapper.value as Short)) as C?
                    is IntValueWrapper -> return UIntConstant((wrapper.value as Int)) as C?
                    is LongLiteralExpression -> return ULongValue((wrapper.value as Long)) as C?
                }
            }
            wrapper
        }
    }

    companion object {
        private const val defaultFlags: Int = 0
    }
}
