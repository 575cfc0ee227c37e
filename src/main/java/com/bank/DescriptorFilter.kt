package com.bank

/**
 * Decides which functions of a class descriptor are included.
 */
fun interface DescriptorFilter {
    /**
     * @return whether [functionDescriptor] of a [classDescriptor] should be included.
     */
    fun matches(classDescriptor: ClassDescriptor4, functionDescriptor: DeserializedClassConstructor): Boolean

    /**
     * A filter that allows all functions.
     */
    object AllowAllFilter : DescriptorFilter {
        /**
         * Always true, whatever the descriptors.
         */
        override fun matches(classDescriptor: ClassDescriptor4, functionDescriptor: DeserializedClassConstructor) = true
    }

    /**
     * A filter that allows only functions without the excluded annotation.
     */
    object NoAnnotationFilter : DescriptorFilter {
        /**
         * Excludes a function only when it carries DescriptorFilterAnnotations.excludedAnnotation;
         * the class descriptor is never checked.
         */
        override fun matches(classDescriptor: ClassDescriptor4, functionDescriptor: DeserializedClassConstructor) = !functionDescriptor.annotations.hasAnnotation(DescriptorFilterAnnotations.excludedAnnotation)
    }
}
