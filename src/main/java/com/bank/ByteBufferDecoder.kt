/*
 * Turns a byte array into a ByteBuffer that shares the array, ignoring the size options.
 */
package com.bank

import java.nio.ByteBuffer

class ByteBufferDecoder : Transformer<ByteArray> {
	override fun transform(data: ByteArray, options: SizeResolver): ByteBuffer {
		return ByteBuffer.wrap(data)
	}
}
