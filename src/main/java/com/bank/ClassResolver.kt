/*
 * Resolves a ClassId to a classifier in a module. It first searches the module reached through the
 * ResolutionAnchorKeys capability, then the given module. findInModule looks up the outermost name
 * in the package's member scope, then walks inner class scopes one segment at a time.
 * getClassOrNotFound asks the factory for a descriptor when nothing resolves.
 */
package com.bank

object ClassResolver {
    @JvmStatic
    fun findClass(module: ClassDescriptor2, classId: ClassId): ClassDescriptor4? =
        findClassifier(module, classId) as? ClassDescriptor4

    @JvmStatic
    fun findClassifier(module: ClassDescriptor2, classId: ClassId): ClassifierDescriptor? =
        run {
            // The anchor module's result is used only when non-null; otherwise the given module is
            // searched.
            module.unwrapCapability(ResolutionAnchorKeys.KEY)?.get()?.let {
                findInModule(it, classId)?.let { dest ->
                    return@run dest
                }
            }
            findInModule(module, classId)
        }

    /**
     * The factory gets one zero per ClassId in the outerClassId chain, e.g. [0, 0] for inner class
     * B of A.
     */
    @JvmStatic
    fun getClassOrNotFound(
        module: ClassDescriptor2,
        classId: ClassId,
        notFoundClasses: ClassDescriptorFactory
    ): ClassDescriptor4 =
        findClass(module, classId)
            ?: notFoundClasses.findClassDescriptor(classId,
                generateSequence(classId, ClassId::outerClassId).map { 0 }.toList())

    private fun findInModule(module: ClassDescriptor2, classId: ClassId): ClassifierDescriptor? {
        val substituteByParents = module.resolveKotlinType(classId.packageFqName)
        val segments = ClassIdSegments.pathSegments(classId.relativeClassName.unsafe)

        var descriptor = (substituteByParents.memberScope() as DelegatingScope)
            .lookupClassifier(segments.first(), LookupLocation.FROM_DESERIALIZATION)
            ?: return null

        for (segment in segments.subList(1, segments.size)) {
            // If we try to match a package to a name of an inner class
            if (descriptor !is ClassDescriptor4)
                return null
            descriptor = descriptor.innerClassesScope()
                .lookupClassifier(segment, LookupLocation.FROM_DESERIALIZATION) as? ClassDescriptor4
                ?: return null
        }
        return descriptor
    }
}
