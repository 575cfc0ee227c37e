/*
 * Named value carrying a Java annotation; getModel wraps it in a new AnnotationWrapper on each
 * call.
 */
package com.bank

import kotlin.reflect.jvm.internal.impl.name.Name
import java.lang.annotation.Annotation

class ReflectAnnotationDescriptor(
    name: Name,
    annotation: Annotation,
) : NamedValue(name), ModelProvider {

    val annotation: Annotation = annotation

    override fun getModel(): AnnotationWrapper {
        return AnnotationWrapper(this.annotation)
    }
}
