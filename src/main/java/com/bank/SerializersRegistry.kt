/*
 * Lookup table from a Kotlin class to the kotlinx.serialization serializer for that built-in type.
 * It covers String, Char and CharArray, every signed and unsigned number type with its array form,
 * Boolean with its array, Unit, Void and Duration.
 */
package com.bank

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.UShortArraySerializer
import kotlinx.serialization.builtins.UByteArraySerializer
import kotlinx.serialization.builtins.BooleanArraySerializer
import kotlin.time.Duration

/**
 * Встроенные сериализаторы по классу значения.
 */
object SerializersRegistry {
    /**
     * The map is built once, on first access to the object. A class not listed gives null from
     * get, so callers must handle that case. Entries mix serializer() extensions, constructor
     * calls and serializer objects, but each value matches its key's type, as when Int::class maps
     * to IntSerializer.
     */
    val typeSerializers = mapOf(
        String::class to String.serializer(),
        Char::class to Char.serializer(),
        CharArray::class to CharArraySerializer,

        Double::class to DoubleSerializer,
        DoubleArray::class to DoubleArraySerializer,
        Float::class to Float.serializer(),
        FloatArray::class to FloatArraySerializer,
        Long::class to LongSerializer,
        LongArray::class to LongArraySerializer2,
        ULong::class to ULongSerializer,
        ULongArray::class to UnsignedLongArraySerializer,
        Int::class to IntSerializer,
        IntArray::class to IntArraySerializer2,
        UInt::class to UnsignedIntSerializer,
        UIntArray::class to UnsignedIntArraySerializer,
        Short::class to ShortSerializer,
        ShortArray::class to ShortArraySerializer,
        UShort::class to UShortSerializer,
        UShortArray::class to UShortArraySerializer(),
        Byte::class to ByteSerializer,
        ByteArray::class to ByteArraySerializer,
        UByte::class to UByte.serializer(),
        UByteArray::class to UByteArraySerializer(),
        Boolean::class to BooleanSerializer,
        BooleanArray::class to BooleanArraySerializer(),
        Unit::class to UnitSerializer,
        Void::class to VoidSerializer,
        Duration::class to Duration.serializer()
    )
}
