/*
 * Serializes LongArray as a list of Long elements. When decoding, each element is appended to a
 * LongArrayBuilder2 that starts from an existing array or from empty(). When encoding, the first
 * size elements are written in index order.
 */
package com.bank

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

object LongArraySerializer2 : ArraySerializer<Long, LongArray, LongArrayBuilder2>(Long.serializer()) {
    override fun LongArray.collectionSize(): Int {
        return size
    }

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: LongArrayBuilder2, checkIndex: Boolean) {
        builder.append(decoder.decodeLongElement(descriptor, index))
    }

    override fun LongArray.toBuilder(): LongArrayBuilder2 {
        return LongArrayBuilder2(this)
    }

    override fun empty(): LongArray {
        return LongArray(0)
    }

    override fun CompositeEncoder.writeContent(content: LongArray, size: Int) {
        for (i in 0 until size)
            encodeLongElement(descriptor, i, content[i])
    }
}
