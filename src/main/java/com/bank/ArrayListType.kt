package com.bank

/**
 * List descriptor that reports the serial name `kotlin.collections.ArrayList`.
 */
internal class ArrayListType(
    descriptor: TypeDescriptor
) : WrappedSerialDescriptor(descriptor) {

    /**
     * Fixed serial name so this list type serializes under the standard ArrayList name.
     */
    override val serialName: String = "kotlin.collections.ArrayList"
}
