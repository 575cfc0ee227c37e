/*
 * Copies all bytes from a file stream to an output stream through an 8192-byte buffer until read
 * returns -1; it closes neither stream.
 */
package com.bank

import java.io.FileInputStream
import java.io.OutputStream

class StreamCopier : StreamCopyMarker {

	companion object {

		val resumeToken = AngleWrapper("RESUME_TOKEN")

		@JvmStatic
		fun copy(
			stream: FileInputStream,
			out: OutputStream
		) {
			val bs = ByteArray(8192)
			var read: Int = stream.read(bs)
			while (read >= 0) {
				out.write(bs, 0, read)
				read = stream.read(bs)
			}
		}
	}
}
