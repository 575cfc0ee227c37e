/*
 * Encodes and decodes map-like collections as a flat run of elements in which each entry takes two
 * indices: the key at an even offset and the value at the next one. serialize walks
 * elementIterator and writes these pairs. readAll and readElement read them back into a mutable
 * map builder, and readAll requires the size to be known in advance.
 */
package com.bank

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

abstract class MapSerializer<Key, Value, Collection, Builder : MutableMap<Key, Value>>(@JvmField val keySerializer: KSerializer<Key>, @JvmField val valueSerializer: KSerializer<Value>) : CollectionSerializer<Map.Entry<Key, Value>, Collection, Builder>()
{
    
    final override fun serialize(encoder: Encoder, obj: Collection)
    {
        val size = collectionSize(obj)
        val desc = descriptor
        val composite = encoder.beginCollection(desc, size)
        val iterator = elementIterator(obj)
        var index = 0
        while (iterator.hasNext())
        {
            val next = iterator.next() as Map.Entry<Key, Value>
            // For the first entry the key goes to index 0 and the value to 1, and the next entry
            // uses 2 and 3.
            val i4 = index + 1
            composite.encodeSerializableElement(descriptor, index, this.keySerializer, next.key)
            index += 2
            composite.encodeSerializableElement(descriptor, i4, this.valueSerializer, next.value)
        }
        composite.endStructure(desc)
    }
    
    final override fun readAll(decoder: Decoder, builder: Builder, startIndex: Int, size: Int)
    {
        require(size >= 0)
        {
            "Size must be known in advance when using READ_ALL"
        }
        // With size 3 and startIndex 0, keys are read at 0, 2 and 4, and readElement reads each
        // value at the index that follows.
        for (index in 0 until size * 2 step 2)
        {
            readElement(decoder, startIndex + index, builder, false)
        }
    }
    
    final override fun readElement(decoder: Decoder, index: Int, builder: Builder, checkIndex: Boolean)
    {
        val key = decoder.decodeSerializableElement(descriptor, index, this.keySerializer, null)
        val i: Int
        if (checkIndex) 
        {
            // In index-checked mode the format reports the value's index, which must be exactly
            // the key's index plus one.
            i = decoder.decodeElementIndex(descriptor)
            require(i == index + 1)
            {
                DoubleHashCombiner.buildMessage(index, i, "Value must follow key in a map, index for key: ", ", returned index for value: ")
            }
        } else i = index + 1
        val containsKey = builder.containsKey(key)
        val valueSerializer = this.valueSerializer
        // An already present key with a non-primitive value is decoded on top of the previous value
        builder.put(
            key,
            if (containsKey && valueSerializer.descriptor.kind !is UiEvent)
                decoder.decodeSerializableElement(descriptor, i, valueSerializer, builder.getValue(key))
            else
                decoder.decodeSerializableElement(descriptor, i, valueSerializer, null)
        )
    }
}
