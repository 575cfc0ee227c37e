/*
 * Runs one of two actions on its argument, chosen by caseIndex, with first and second as extra
 * inputs whose types depend on the case. Case 0 decides whether a type annotation counts and
 * returns a Boolean. Any other case configures a column builder and returns Unit. Each cast throws
 * ClassCastException when the inputs do not fit the case.
 */
package com.bank

class NullabilityPredicate(
    private val caseIndex: Int,
    private val first: Any?,
    private val second: Any?
) : (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val superType = p1 as TypeAnnotation
                val context = first as SignatureContext
                val annotationMarker = second as TypeComponents.Entry
                // Annotations flagged as external always count
                if (superType is ExternalTypeAnnotation && superType.isExternal()) return true

                // A JavaTypeAnnotation counts when it is freshly supported as a type use, or when
                // the context is checking type parameter bounds.
                val isFlexibleType = superType is JavaTypeAnnotation
                val typeTable = context.resolverContext

                if (isFlexibleType) {
                    typeTable.components.settings.javaClass
                    val klass = (superType as JavaTypeAnnotation).isFreshlySupportedTypeUse
                    if (klass) return true
                    if (context.applicabilityType == ApplicabilityType.TYPE_PARAMETER_BOUNDS) return true
                }

                val semanticAnnotation = annotationMarker.type
                // Only when TypeChecks.isPrimitiveArray accepts the entry's type do the target
                // annotation's arguments decide the result.
                if (semanticAnnotation != null && TypeChecks.isPrimitiveArray(semanticAnnotation as ResolvedType)) {
                    val markSelfDescribing = context.annotationResolver()
                    markSelfDescribing.javaClass
                    // Counts only when the annotation's target list contains TYPE
                    val annotationWithFQ = markSelfDescribing.findAnnotation(superType, BuiltInsFqNames.Annotations.target)
                    if (annotationWithFQ != null) {
                        val kindValuePairs = markSelfDescribing.enumArguments(annotationWithFQ, false)
                        if (kindValuePairs.isNotEmpty()) {
                            for (token in kindValuePairs) {
                                if (token == "TYPE") {
                                    typeTable.components.settings.javaClass
                                    return true
                                }
                            }
                        }
                    }
                    // No target annotation, an empty argument list, or no TYPE entry all give
                    // false here.
                    return false
                }

                return false
            }
            else -> {
                // first is passed to parameter with the NULLABLE rule, and second to returns with
                // NOT_PLATFORM and NOT_NULL.
                val addBuilder = p1 as SchemaBuilder.ColumnsBuilder.ColumnBuilder

                val updateRule = arrayOf(ActionConstants.NULLABLE)
                addBuilder.parameter((first as String), *updateRule)
                val deleteRules = arrayOf(ActionConstants.NOT_PLATFORM, ActionConstants.NOT_NULL)
                addBuilder.returns((second as String), *deleteRules)
                return Unit
            }
        }
    }

}
