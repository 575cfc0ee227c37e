/*
 * Serializes a Kotlin object array as a list. Decoding fills an ArrayList builder by index, and
 * toResult copies it into a typed array made by reflection from kClass. Encoding walks the array
 * with its iterator and reports its length as the collection size.
 */
package com.bank

import java.lang.reflect.Array as ReflectArray
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

public class ObjectListSerializer<ElementKlass : Any, Element : ElementKlass>(
    kClass: KClassRef<ElementKlass>,
    eSerializer: KSerializer<Element>
) : ListLikeSerializer<Element, Array<out Element>, ArrayList<Element>>(eSerializer) {
    private val kClass = kClass

    /**
     * Wraps the element descriptor in a list descriptor, so the format sees a plain list.
     */
    override val descriptor: SerialDescriptor = ListDescriptor(eSerializer.descriptor)

    override fun builderSize(builder: ArrayList<Element>): Int = builder.size
    override fun builderCheckCapacity(size: Int, builder: ArrayList<Element>) = builder.ensureCapacity(size)
    override fun Array<out Element>.iterator(): Iterator<Element> = this.iterator()
    override fun Array<out Element>.collectionSize(): Int = size
    override fun Array<out Element>.toBuilder(): ArrayList<Element> = throw NullPointerException()
    /**
     * Element is erased at runtime, so the array's component type comes from kClass, and sizing
     * the array to the list lets toArray fill it in place.
     */
    override fun ArrayList<Element>.toResult(): Array<out Element> =
        toArray<Element>(ReflectArray.newInstance(KotlinTypeUtils.kClassToJavaClass(kClass), size) as Array<Element>)

    override fun emptyBuilder(): ArrayList<Element> = ArrayList()
    override fun insertItem(index: Int, builder: ArrayList<Element>, element: Element) = builder.add(index, element)
}
