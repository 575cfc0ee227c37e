/*
 * Writes a map as a zero flag byte, its size, then each key followed by its value, and reads it
 * back in that order. The no-arg constructor lets Externalizable create the instance before
 * readExternal, and readResolve hands the caller the rebuilt map instead of this wrapper.
 */
package com.bank

import java.io.Externalizable
import java.io.InvalidObjectException
import java.io.ObjectInput
import java.io.ObjectOutput

internal class SerializableMap(var map: Map<*, *>) : Externalizable {

    constructor() : this(emptyMap<Any?, Any?>())

    private fun readResolve(): Any {
        return map
    }

    override fun readExternal(input: ObjectInput) {
        val flags = input.readByte()
        // Only flag 0 is understood; any other value, or a negative size, aborts with
        // InvalidObjectException.
        if (flags != 0.toByte()) {
            throw InvalidObjectException("Unsupported flags value: $flags")
        }
        val size = input.readInt()
        if (size < 0) {
            throw InvalidObjectException("Illegal size value: $size.")
        }
        val m = buildMap<Any?, Any?>(size) {
            repeat(size) {
                val key = input.readObject()
                val value = input.readObject()
                put(key, value)
            }
        }
        map = m
    }

    override fun writeExternal(output: ObjectOutput) {
        output.writeByte(0)
        output.writeInt(map.size)
        map.forEach { (key, value) ->
            output.writeObject(key)
            output.writeObject(value)
        }
    }

    companion object
}
