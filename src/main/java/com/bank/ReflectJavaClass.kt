/*
 * Wraps a Java Class as a primitive type by looking up the primitive type from the class name.
 * void maps to null, and there are no annotations.
 */
package com.bank

class ReflectJavaClass(
    override val reflectType: Class<*>
) : ReflectJavaType(), JavaPrimitiveType {

    override val type: PrimitiveType?
        get() = if (reflectType == Void.TYPE) {
            null
        } else {
            JvmPrimitiveType.get(reflectType.name).primitiveType
        }
    override val annotations: Collection<JavaAnnotation> = emptyList()
}
