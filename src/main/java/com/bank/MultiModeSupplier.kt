/*
 * Supplies one of four values chosen by mode, casting the two untyped arguments to the types that
 * mode expects. Mode 0 merges default type qualifiers with an owner's annotations. Mode 1 unions
 * two name sets. Mode 2 builds a ResolvedSource whose components carry an empty resolver cache.
 * Any other mode derives a class's short name. Passing an argument of the wrong type for the mode
 * throws ClassCastException.
 */
package com.bank

class MultiModeSupplier(val mode: Int, val arg1: Any, val arg2: Any): Function0<Any?> {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val annotations = (arg2 as AnnotatedOwner).annotations
                val arg1 = arg1 as ResolverContext
                arg1.components.annotationTypeQualifierResolver.mergeDefaultQualifiers(
                    (arg1.delegateForDefaultTypeQualifiers.value as DefaultQualifiers),
                    annotations
                )
            }
            1 -> {
                // The result holds each key of the snapshot's byName map plus every name returned
                // by additionalNames.
                SetOps.union((arg1 as NameIndex.Snapshot).byName.keys, (arg2 as NameIndex).additionalNames())
            }
            2 -> {
                val javaResolverCache = NoOpHook.EMPTY
                val arg1 = arg1 as ResolvedSource
                val context = arg1.context
                val components = context.components
                // same components, but with an empty resolver cache
                val newComponents = ResolverComponents(
                    components.storageManager,
                    components.finder,
                    components.kotlinClassFinder,
                    components.deserializedDescriptorResolver,
                    components.signaturePropagator,
                    components.errorReporter,
                    javaResolverCache,
                    components.javaPropertyInitializerEvaluator,
                    components.samConversionResolver,
                    components.sourceElementFactory,
                    components.moduleClassResolver,
                    components.packagePartProvider,
                    components.supertypeLoopChecker,
                    components.lookupTracker,
                    components.module,
                    components.reflectionTypes,
                    components.annotationTypeQualifierResolver,
                    components.signatureEnhancement,
                    components.javaClassesTracker,
                    components.settings,
                    components.kotlinTypeChecker,
                    components.javaTypeEnhancementState,
                    components.javaModuleResolver
                )
                // The new context keeps the old type parameter resolver and default qualifiers.
                // The containing declaration and source class are reused, and only the parent
                // comes from arg2.
                ResolvedSource(
                    ResolverContext(
                        newComponents,
                        context.typeParameterResolver,
                        context.delegateForDefaultTypeQualifiers
                    ),
                    arg1.containingDeclaration,
                    arg1.sourceClass,
                    arg2 as ParentDescriptor
                )
            }
            else -> {
                val arg1 = arg1 as ClassDescriptor
                // Anonymous classes yield null. Local classes strip an enclosing method or
                // constructor name prefix from the simple name, falling back to the text after the
                // last '$'. Other classes use classId.shortClassName.
                val packageName = if (arg1.jClass.isAnonymousClass) {
                    null
                } else {
                    val classId = arg1.classId
                    if (classId.isLocal) {
                        arg2 as ClassDescriptor.Data
                        val outerClassId = arg1.jClass
                        val simpleName = outerClassId.simpleName
                        // With enclosing method run, simpleName run$Helper becomes Helper; if that
                        // prefix is absent, the whole simpleName is kept. The constructor branch
                        // is tried only when there is no enclosing method.
                        outerClassId.enclosingMethod?.let {
                            StringOps.substringAfter(simpleName, "${it.name}\$", simpleName)
                        } ?: outerClassId.enclosingConstructor?.let {
                            StringOps.substringAfter(simpleName, "${it.name}\$", simpleName)
                        } ?: StringOps.substringAfterLast(simpleName, '$')
                    } else {
                        classId.shortClassName.asString()
                    }
                }
                packageName
            }
        }
    }
}
