/*
 * Maps each type alias's parameters to the given arguments and links to a parent, so
 * containsDescriptor can tell whether an alias already appears in the chain.
 */
package com.bank

class TypeSubstitutor(
    val parent: TypeSubstitutor?,
    val descriptor: TypeAliasDescriptor,
    val arguments: List<TypeProjection>,
    val substitution: Map<ContentTypeTwo, TypeProjection>
) {

    fun containsDescriptor(descriptor: TypeAliasDescriptor): Boolean {
        // Walks up through the parents, and a null parent ends the search with false.
        return this.descriptor == descriptor || this.parent?.containsDescriptor(descriptor) == true
    }

    companion object {

        fun create(
            parent: TypeSubstitutor?,
            typeAliasDescriptor: TypeAliasDescriptor,
            arguments: List<TypeProjection>
        ): TypeSubstitutor {
            val parameters = typeAliasDescriptor.getTypeConstructor().parameters
            val parameterDescriptors = parameters.mapTo(
                ArrayList<ContentTypeTwo>(CollectionUtils2.collectionSizeOrDefault(parameters, 10))
            ) {
                it.key()
            }
            // If two parameters yield the same key, toMap keeps the later argument.
            return TypeSubstitutor(parent, typeAliasDescriptor, arguments,
                CollectionUtils.zip(parameterDescriptors, arguments).toMap())
        }
    }

}
