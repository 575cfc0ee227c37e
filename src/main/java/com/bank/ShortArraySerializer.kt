/*
 * Serializes a ShortArray as a collection of short elements; decoding appends each value to a
 * ShortArrayBuilder in the order elements are read.
 */
package com.bank

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

object ShortArraySerializer : PrimitiveArraySerializer<Short, ShortArray, ShortArrayBuilder>(ShortSerializer) {

    override fun empty(): ShortArray = ShortArray(0)

    override fun ShortArray.collectionSize(): Int = size

    override fun ShortArray.toBuilder(): ShortArrayBuilder = ShortArrayBuilder(this)

    /**
     * The value is appended rather than stored at index, so element order depends on decode order.
     */
    override fun CompositeDecoder.readElement(index: Int, builder: ShortArrayBuilder, checkIndex: Boolean) {
        builder.append(decodeShortElement(descriptor, index))
    }

    /**
     * Writes only the first size elements, each under its own index.
     */
    override fun CompositeEncoder.writeContent(content: ShortArray, size: Int) {
        for (i in 0 until size)
            encodeShortElement(descriptor, i, content[i])
    }
}
