/*
 * Serializes an IntArray element by element through the generic primitive-array serializer, using
 * IntSerializer for the elements; decoding appends into an IntArrayBuilder and encoding writes the
 * first size ints by index.
 */
package com.bank

import kotlinx.serialization.encoding.Decoder

internal object IntArraySerializer2 : PrimitiveArraySerializer<Int, IntArray, IntArrayBuilder>(
    IntSerializer
) {

    override fun IntArray.collectionSize(): Int {
        return size
    }

    override fun readElement(decoder: Decoder, index: Int, builder: IntArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeIntElement(descriptor, index))
    }

    /**
     * The existing array becomes the buffer with its position at the end, so decoded elements are
     * appended after the current contents.
     */
    override fun IntArray.toBuilder(): IntArrayBuilder {
        val builder = IntArrayBuilder()
        builder.buffer = this
        builder.position = size
        builder.ensureCapacity(10)
        return builder
    }

    override fun empty(): IntArray {
        return IntArray(0)
    }

    override fun writeContent(encoder: Encoder4, content: IntArray, size: Int) {
        for (i in 0 until size) {
            encoder.encodeIntElement(
                descriptor,
                i,
                content[i]
            )
        }
    }
}
