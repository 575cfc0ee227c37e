/*
 * A one-argument function whose kind selects the job; input and target must have the types that
 * job casts to, or ClassCastException follows. Kind 0 runs a member visitor over a BinaryClass,
 * filling annotation and constant maps, and returns them in a container. Other kinds return a type
 * node's supertype-graph neighbours.
 */
package com.bank

class AnnotationsLoaderVisitor(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // Collects member annotations and property constants of the given class.
                val kotlinClass = o as BinaryClass
                val loader = target as AnnotationLoader
                val memberAnnotations = HashMap<Any?, Any?>()
                val propertyConstants = HashMap<Any?, Any?>()
                // Not given to the visitor, so it reaches the container empty.
                val annotationParameterDefaults = HashMap<Any?, Any?>()
                val visitor = MemberAnnotationVisitor(loader, memberAnnotations, kotlinClass, propertyConstants)
                kotlinClass.visitMembers(visitor)
                return AnnotationsContainer(memberAnnotations, propertyConstants, annotationParameterDefaults)
            }
            else -> {
                // Neighbours of a type in the supertype graph.
                val type = o as TypeNode
                val abstractType = type as? AbstractTypeNode
                val supertypes: Collection<*> = if (abstractType != null) {
                    abstractType.supertypesValue.invoke().allSupertypes + abstractType.additionalNeighbours(false)
                } else {
                    type.supertypes
                }
                return supertypes
            }
        }
    }
}
