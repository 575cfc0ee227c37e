/*
 * Wraps raw bytes as a Retrofit typed body that reports a caller-supplied file name, so a
 * multipart part can carry that name.
 */
package ua.telviro.data.rest

import retrofit.mime.TypedByteArray

class NamedTypedByteArray(mimeType: String,
                          private val filename: String,
                          bytes: ByteArray)
    : TypedByteArray(mimeType, bytes) {

    override fun fileName(): String {

        return filename
    }
}
