/*
 * Takes a module and returns the type of the target annotation's parameter named by
 * defaultMemberName. If that lookup gives null, it returns an UNMAPPED_ANNOTATION_TARGET_TYPE
 * error type. The companion holds one shared instance.
 */
package com.bank

class AnnotationTargetTypeProvider : Function1<ClassDescriptor2, KotlinTypeBase> {

    override fun invoke(module: ClassDescriptor2): KotlinTypeBase {
        val annotationEnumClass = module.builtIns().classByName(StdlibClassIds.Names.targetAnnotation)
        val findClassifierAcrossModuleDependencies =
            ContextKt.findAnnotationParameter(DeprecatedAnnotations.defaultMemberName, annotationEnumClass)

        return findClassifierAcrossModuleDependencies?.type
            ?: ErrorScopeProvider.errorType(ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE)
    }

    companion object {

        val instance = AnnotationTargetTypeProvider()
    }
}
