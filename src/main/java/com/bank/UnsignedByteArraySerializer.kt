/*
 * Serializer codec for wrapped unsigned byte arrays: it writes each stored byte as an inline
 * element, and on reading it appends decoded bytes to a builder one at a time.
 */
package com.bank

object UnsignedByteArraySerializer : PrimitiveArrayCodec<UByte, ByteArrayWrapper, ByteArrayBuilder2>(UnsignedByteSerializer) {

    override fun empty() = ByteArrayWrapper(ByteArray(0))

    override fun toBuilder(content: ByteArrayWrapper): ByteArrayBuilder2 = ByteArrayBuilder2(content.storage)

    override fun collectionSize(content: ByteArrayWrapper): Int = content.storage.size

    /**
     * Only the first size bytes are written; a size larger than the storage throws an index
     * exception.
     */
    override fun writeContent(encoder: Encoder4, content: ByteArrayWrapper, size: Int) {
            repeat(size) {i ->
                encoder.encodeInlineElement(descriptor, i).encodeByte(content.storage[i])
            }
        }

    override fun readElement(decoder: ElementDecoder, index: Int, builder: ByteArrayBuilder2, checkIndex: Boolean) = builder.append(decoder.decodeInlineElement(descriptor, index).decodeByte())
}
