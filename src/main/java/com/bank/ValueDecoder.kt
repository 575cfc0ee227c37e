/*
 * Decoder interface that reads one value per call by type. Primitives are read directly, composite
 * values go through the StructureDecoder from beginStructure, and inline values go through the
 * decoder returned by decodeInline.
 */
package com.bank

public interface ValueDecoder {
    public fun beginStructure(descriptor: TypeDescriptor): StructureDecoder

    public fun decodeBoolean(): Boolean
    public fun decodeByte(): Byte
    public fun decodeChar(): Char
    public fun decodeDouble(): Double
    public fun decodeEnum(enumDescriptor: TypeDescriptor): Int
    public fun decodeFloat(): Float
    public fun decodeInline(inlineDescriptor: TypeDescriptor): ValueDecoder
    public fun decodeInt(): Int
    public fun decodeLong(): Long
    public fun decodeNotNullMark(): Boolean
    public fun decodeNull(): kotlin.Nothing?
    public fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<out T>): T
    public fun decodeShort(): Short
    public fun decodeString(): String
}
