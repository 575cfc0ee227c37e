/*
 * Defers one of five computations until it is invoked; kind picks which one, and the target is
 * cast to the type that branch needs, so a target of the wrong type throws ClassCastException.
 */
package com.bank

class DeferredValue(public val target: Any, private val kind: Int) : () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        0 -> (target as TypeProjection).type
        1 -> AnnotationSet.create(
            listOf(
                (target as ReportOwner).module.builtIns.createDeprecatedAnnotation(
                    "This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version",
                    "",
                    "WARNING",
                    true
                )
            )
        )

        2 -> (target as ClassDescriptor.LazyHolder).run {
            declaredMembers + inheritedMembers
        }

        3 -> (target as PropertyDelegates).run {
            resolveValue(currentValue(), null)
        }

        else -> (target as ClassTypeContext).jClass.typeParameters.map {
            // Any kind other than 0 to 3 resolves each type parameter of the class, and a null
            // result throws AssertionError.
            target.context.typeParameterResolver.resolve((it as DecompileIR))
                ?: throw AssertionError("Parameter $it surely belongs to class ${target.jClass}, so it must be resolved")
        }
    }
}
