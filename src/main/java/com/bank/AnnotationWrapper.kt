/*
 * Exposes a runtime Java annotation through the KAnnotation interface: its element values are read
 * by reflection, and its class is mapped to a ClassId and a KotlinClassWrapper. Equality and
 * hashing use the identity of the wrapped annotation instance, not its element values.
 */
package com.bank

import org.jetbrains.annotations.NotNull

class AnnotationWrapper(@NotNull val annotation: Annotation) : AbstractCallback(), KAnnotation {

    @NotNull
    override fun getArguments(): ArrayList<NamedValue> {
        val annotationClass = annotation.annotationClass.java
        val declaredMethods = annotationClass.declaredMethods
        val arrayList = ArrayList<NamedValue>(declaredMethods.size)
        // Each declared method of an annotation type is one element, so invoking it on the
        // instance returns that element's value, which is paired with the method's name.
        for (methods in declaredMethods) {
            val any = methods.invoke(annotation)
            val identifier = Name.identifier(methods.name)
            arrayList.add(NamedValue.create(identifier, any))
        }
        return arrayList
    }

    @NotNull
    override fun getClassId(): ClassId {
        val javaClass = annotation.annotationClass.java
        return ReflectClassIds.classIdOf(javaClass)
    }

    override fun getKotlinClass(): KotlinClassWrapper {
        val javaClass = annotation.annotationClass.java
        return KotlinClassWrapper(javaClass)
    }

    override fun hashCode(): Int = System.identityHashCode(annotation)

    override fun equals(other: Any?): Boolean = other is AnnotationWrapper && annotation === other.annotation

    @NotNull
    override fun toString(): String = "${AnnotationWrapper::class.java.name}: $annotation"
}
