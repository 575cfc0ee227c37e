package com.bank

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder

sealed class AbstractCollectionSerializer<Element : Any, Collection, Builder> :
    KSerializer<Collection>
{
    override fun deserialize(
        decoder: Decoder
    ) = decodeFromDecoder(decoder)

    /**
     * Decodes the elements from the [decoder] into a new builder and returns the built collection.
     */
    fun decodeFromDecoder(
        decoder: Decoder
    ): Collection {

        val createBuilder = createBuilder()

        val builderSize = builderSize(createBuilder)

        val beginStructure: SerialDecoder =
            decoder.beginStructure(descriptor)

        val boolean: Boolean =
            beginStructure.decodeSequentially()

        // In the indexed mode the decoder reports each index until -1; indices are shifted by the
        // builder's starting size so elements append after any existing content.
        if (!boolean) {

            while (true) {
                val index =
                    beginStructure.decodeElementIndex(descriptor)

                if (index == -1) {
                    break
                } else {
                    // Example: with 3 elements already in the builder, decoded index 0 is stored
                    // at 3.
                    val i = index + builderSize

                    readElement(
                        beginStructure,
                        i,
                        createBuilder,
                        true
                    )
                }
            }

        } else {

            // In the sequential mode the size is known up front, so the builder is sized first and
            // all elements are read in one pass.
            val size = beginStructure.decodeCollectionSize(descriptor)

            setBuilderSize(size, createBuilder)

            readElements(
                beginStructure,
                createBuilder,
                builderSize,
                size
            )
        }

        // The structure must be closed before building, or the decoder state is left open for the
        // enclosing value.
        beginStructure.endStructure(descriptor)

        return buildCollection(createBuilder)
    }

    /**
     * Returns an iterator over elements of the given [collection].
     */
    abstract fun elementIterator(collection: Collection): Iterator<Element>

    /**
     * Element count of a finished collection, as opposed to builderSize, which measures a builder
     * under construction.
     */
    abstract fun collectionSize(collection: Collection): Int

    abstract fun builderSize(builder: Builder): Int

    /**
     * Prepares the builder to hold the given number of elements before a sequential read.
     */
    abstract fun setBuilderSize(startIndex: Int, builder: Builder)

    /**
     * Returns a new builder for this collection.
     */
    abstract fun createBuilder(): Builder

    /**
     * Reads element from the given [decoder] and puts it into the given [builder] at the given [index].
     */
    abstract fun readElement(
        decoder: SerialDecoder,
        index: Int,
        builder: Builder,
        checkIndex: Boolean
    )

    /**
     * Reads [size] elements when the decoder decodes sequentially.
     */
    abstract fun readElements(decoder: SerialDecoder, builder: Builder, startIndex: Int, size: Int)

    /**
     * Transforms builder into a result collection.
     */
    abstract fun buildCollection(builder: Builder): Collection

    /**
     * Converts a collection to a builder.
     */
    abstract fun toBuilder(collection: Collection): Builder
}
