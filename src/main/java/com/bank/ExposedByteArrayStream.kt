/*
 * Returns the stream's internal buffer without the copy that toByteArray makes, and only its first
 * size() bytes hold written data.
 */
package com.bank

import java.io.ByteArrayOutputStream

class ExposedByteArrayStream(size: Int) : ByteArrayOutputStream(size) {

    fun getBuffer(): ByteArray {
        return buf
    }
}
