/*
 * A BinaryVersion that is read from a stream or fixed at 1.0.7 as CURRENT_VERSION.
 */
package com.bank

import java.io.DataInputStream
import java.io.InputStream

public class StreamMetadataVersion(vararg numbers: Int) : BinaryVersion(*numbers) {

    public companion object {
        public val CURRENT_VERSION: StreamMetadataVersion = StreamMetadataVersion(1, 0, 7)

        init {
            StreamMetadataVersion()
        }

        public fun read(inputStream: InputStream): StreamMetadataVersion {
            // Ints are read big-endian: 3,1,0,7 gives 1.0.7. A count below 1 gives no numbers, and
            // a short stream throws EOFException.
            val dataInputStream = DataInputStream(inputStream)
            // the first value is the count of version numbers that follow
            val list = (1..dataInputStream.readInt()).map { dataInputStream.readInt() }
            return StreamMetadataVersion(*list.toIntArray())
        }
    }
}
