/*
 * Contract for reading a T, or null, from a kotlinx Decoder, tied to a TypeDescriptor.
 */
package com.bank

import kotlinx.serialization.encoding.Decoder

interface Deserializer<T> {
    fun getSource(): TypeDescriptor
    fun collect(decoder: Decoder): T?
}
