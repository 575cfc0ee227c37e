/*
 * Supplies annotation data to the base loader from annotation entries. It collects argument values
 * into one flat list, gives an entry's qualified name, and finds the owning class and that class's
 * annotations through ItemWrapper. Nested list values are flattened by the recursive helper, and
 * only named values add items.
 */
package com.bank

class AnnotationLoader(config: AnnotationLoaderConfig) : AbstractAnnotationLoader(config) {

    override
    fun collectAnnotations(annotation: Any?, valueOnly: Boolean): ArrayList<Any?> {
        val map = (annotation as AnnotationEntry).valueArguments
        val annotations = arrayListOf<Any?>()
        for ((key, value) in map) {
            // With valueOnly set, only the argument stored under ReservedNames.defaultArgument
            // contributes and every other key adds an empty list, so results follow argument
            // order.
            CollectionUtils.addAll(annotations, (if (valueOnly && key != ReservedNames.defaultArgument) EmptyListHolder.INSTANCE else AnnotationLoader.flattenAnnotations(value)))
        }
        return annotations
    }

    override
    fun getDescriptor(annotation: Any?): FqName {
        return (annotation as AnnotationEntry).fqName
    }

    override
    fun getAnnotationList(annotation: Any?): Iterable<Any?> {
        val descriptor = ItemWrapper.classOf(annotation as AnnotationEntry)
        return descriptor?.annotations ?: EmptyListHolder.INSTANCE
    }

    override
    fun getOwner(annotation: Any?): AnnotationOwner {
        return ItemWrapper.classOf(annotation as AnnotationEntry)!!
    }

    companion object {

        @JvmStatic
        fun flattenAnnotations(value: ValueWrapper?): List<Any?> = if (value is ConstantListValue) {
            val annotations2 = arrayListOf<Any?>()
            for (childValue in value.elements) {
                val flatten = AnnotationLoader.flattenAnnotations(childValue)
                CollectionUtils.addAll(annotations2, flatten)
            }
            annotations2
        } else if (value !is NamedValue) {
            EmptyListHolder.INSTANCE
        } else {
            CommentMapper.wrap(value.entry.name())
        }
    }
}
