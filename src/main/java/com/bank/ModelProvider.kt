package com.bank

/**
 * Adds getModel() to Named2 for elements that expose an AnnotationWrapper.
 */
interface ModelProvider : Named2 {

    fun getModel(): AnnotationWrapper
}
